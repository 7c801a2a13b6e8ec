/*
 * Declares an Activity subclass that inherits all behaviour from Activity.
 */
package es.rentador.interihotelbarcelona;

import android.app.Activity;

public class ProductosActivity extends Activity {
}
