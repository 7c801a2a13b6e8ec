/*
 * Starts the start activity through the manifest's launcher intent and checks the whole path: the
 * theme resolves colorPrimary, and entities load once and are not reloaded by a second launch.
 * Every menu row must show its option's title and a start-side icon. Tapping Expositores must
 * start ListaElementosActivity with the option's url, its where filter and filtro_sector set to
 * false. Config.app is swapped for a blank App during the test and put back afterwards.
 */
package es.rentador.interihotelbarcelona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import es.rentador.interihotelbarcelona.model.App;
import es.rentador.interihotelbarcelona.model.GestorEntidades;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InicioActivityTest {
    /**
     * Captured when JUnit builds the instance, which happens once per test, so restaura returns
     * the app that was in place before this test.
     */
    private final App appGuardada = Config.app;

    @After
    public void restaura() {
        Config.app = appGuardada;
    }

    @Test
    public void arrancaMuestraElMenuYAbreLaSeccion() {
        Config.app = new App();
        Config.app.URLExpositores = "https://ejemplo.es/expositores";
        // Cleared so this launch takes the entity-loading branch in onCreate.
        GestorEntidades.cargada = false;
        Context contexto = RuntimeEnvironment.getApplication();
        Intent lanzador = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
        assertEquals(InicioActivity.class.getName(), lanzador.getComponent().getClassName());

        InicioActivity inicio = Robolectric.buildActivity(InicioActivity.class, lanzador).setup().get();
        // resolveAttribute returns true only if the theme applied in onCreate defines
        // colorPrimary.
        assertTrue(inicio.getTheme().resolveAttribute(R.attr.colorPrimary, new TypedValue(), true));
        List<GestorEntidades.Entrada> entidades = GestorEntidades.entidades;
        assertFalse(entidades.isEmpty());
        // A second launch must leave the very same list object, which shows that the loaded flag
        // stopped a rebuild.
        Robolectric.buildActivity(InicioActivity.class, lanzador).setup();
        assertSame(entidades, GestorEntidades.entidades);

        ListView lista = (ListView) ((ViewGroup) inicio.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Config.opcionesMenu.size(), lista.getCount());
        // -1 means no option named Expositores was found.
        int expositores = -1;
        for (int i = 0; i < lista.getCount(); i++) {
            TextView fila = (TextView) lista.getAdapter().getView(i, null, lista);
            assertEquals(Config.opcionesMenu.get(i).titulo, fila.getText().toString());
            // Index 0 of the relative drawables is the start side, where the adapter puts the
            // icon.
            assertNotNull(fila.getCompoundDrawablesRelative()[0]);
            if (Config.opcionesMenu.get(i).nombre.equals("Expositores")) {
                expositores = i;
            }
        }
        // The first row must be the Inicio option, which pins the menu's order as well as its
        // contents.
        assertEquals("Inicio", ((TextView) lista.getAdapter().getView(0, null, lista)).getText().toString());

        // performItemClick calls the listener directly with no touch or layout pass; only the
        // position matters to it.
        lista.performItemClick(null, expositores, expositores);
        Intent abierta = shadowOf(inicio).getNextStartedActivity();
        assertEquals(ListaElementosActivity.class.getName(), abierta.getComponent().getClassName());
        assertEquals("https://ejemplo.es/expositores", abierta.getStringExtra("url"));
        // url and where are copied from the option's fields, so filtro_sector can only reach the
        // intent through the option's extras Bundle. The default of true makes a missing key fail
        // the test.
        assertEquals(" and expositor.tipo=2 ", abierta.getStringExtra("where"));
        assertFalse(abierta.getBooleanExtra("filtro_sector", true));
    }
}
