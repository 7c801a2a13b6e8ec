/*
 * Declares an Activity subclass that defines no fields or methods.
 */
package es.rentador.interihotelbarcelona;

import android.app.Activity;

public class DesconectarActivity extends Activity {
}
