/*
 * Declares an Activity subclass that inherits all behaviour from Activity.
 */
package es.rentador.interihotelbarcelona;

import android.app.Activity;

public class DocsActivity extends Activity {
}
