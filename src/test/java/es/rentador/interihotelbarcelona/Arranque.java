/*
 * Follows the real launcher path so a person can inspect the start screen by hand. It asserts
 * nothing and reports only through printed lines and the saved image.
 */
package es.rentador.interihotelbarcelona;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Arranca la app por su lanzador, como un usuario, con Robolectric como anfitrión:
 * mvn -q test -Dtest=Arranque [-Dopcion=N]. Escribe cada opción del menú, dibuja la
 * pantalla en target/inicio.png y, con -Dopcion=N, pulsa la fila N y escribe lo que abre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {
    @Test
    public void arranca() throws Exception {
        Context contexto = RuntimeEnvironment.getApplication();
        Intent lanzador = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
        // The class is resolved from the launcher component, so the run follows whichever activity
        // the manifest marks as launcher rather than a fixed class.
        Class<? extends Activity> clase = Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, resume and visible, so the content view exists and has
        // been laid out before it is read.
        Activity inicio = Robolectric.buildActivity(clase, lanzador).setup().get();

        // Assumes the activity set a ListView directly as its content view, as InicioActivity
        // does; any other first child makes the cast fail.
        ListView lista = (ListView) ((ViewGroup) inicio.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < lista.getCount(); i++) {
            System.out.println(i + ": " + ((TextView) lista.getAdapter().getView(i, null, lista)).getText());
        }
        View pantalla = inicio.getWindow().getDecorView();
        // Size comes from the laid-out decor view, so a zero width or height would make
        // createBitmap throw; native graphics mode is what makes draw produce real pixels.
        Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(imagen));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or the stream constructor throws.
        try (FileOutputStream salida = new FileOutputStream("target/inicio.png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }

        String opcion = System.getProperty("opcion");
        if (opcion != null) {
            // The property is parsed unchecked, so a non-number throws NumberFormatException; the
            // null view and zero id are fine because the menu listener reads only the position.
            lista.performItemClick(null, Integer.parseInt(opcion), 0);
            // Robolectric records started intents instead of launching them, so this reads the one
            // the click queued, and it is null if nothing was started.
            Intent abierta = shadowOf(inicio).getNextStartedActivity();
            System.out.println("Abre " + abierta.getComponent().getClassName() + " con " + abierta.getExtras());
        }
    }
}
