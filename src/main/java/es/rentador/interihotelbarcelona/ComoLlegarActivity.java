/*
 * Declares an Activity subclass that adds nothing to Activity's behaviour.
 */
package es.rentador.interihotelbarcelona;

import android.app.Activity;

public class ComoLlegarActivity extends Activity {
}
