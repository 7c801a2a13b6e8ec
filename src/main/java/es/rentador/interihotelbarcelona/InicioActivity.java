/*
 * Shows the start screen as a list built from the configured menu options, drawing each row with
 * its option's title and icon, and opens that option's target activity when a row is tapped.
 * Entity loading is skipped when the shared static loaded flag is already set, so a later creation
 * reuses what an earlier one built. Menu options are rebuilt on every creation, and the adapter
 * and the click handler both read the same Config.opcionesMenu list.
 */
package es.rentador.interihotelbarcelona;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import es.rentador.interihotelbarcelona.model.GestorEntidades;

public class InicioActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate, so the window and the list rows are
        // styled with it.
        setTheme(Config.THEME);
        super.onCreate(savedInstanceState);
        // The flag is process-wide static state, so a second launch in the same process does not
        // rebuild the entity list.
        if (!GestorEntidades.cargada) {
            Config.cargaEntidades(getApplicationContext());
        }
        Config.cargaOpcionesMenu(getApplicationContext());

        ListView lista = new ListView(this);
        // Rows use the framework's single TextView layout; getView replaces the text because
        // ArrayAdapter would otherwise show OpcionMenu.toString().
        lista.setAdapter(new ArrayAdapter<OpcionMenu>(this, android.R.layout.simple_list_item_1, Config.opcionesMenu) {
            @Override
            public View getView(int posicion, View vista, ViewGroup padre) {
                TextView fila = (TextView) super.getView(posicion, vista, padre);
                OpcionMenu opcion = getItem(posicion);
                fila.setText(opcion.titulo);
                // The icon goes on the start side, so it moves to the right in right-to-left
                // layouts; an icono of 0 sets no drawable.
                fila.setCompoundDrawablesRelativeWithIntrinsicBounds(opcion.icono, 0, 0, 0);
                fila.setCompoundDrawablePadding(24);
                return fila;
            }
        });
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> padre, View vista, int posicion, long id) {
                // Looks the option up by position in the same list the adapter shows, so the row
                // and the opened option stay in step only while that list is unchanged.
                abreOpcion(Config.opcionesMenu.get(posicion));
            }
        });
        setContentView(lista);
    }

    /**
     * Builds an explicit intent for the option's class and passes url and where as string extras.
     * The option's Bundle is merged afterwards, so a url or where key inside it overrides the
     * fields, and a null Bundle adds nothing.
     */
    private void abreOpcion(OpcionMenu opcion) {
        Intent intent = new Intent(this, opcion.clase);
        intent.putExtra("url", opcion.url);
        intent.putExtra("where", opcion.where);
        if (opcion.extras != null) {
            intent.putExtras(opcion.extras);
        }
        startActivity(intent);
    }
}
