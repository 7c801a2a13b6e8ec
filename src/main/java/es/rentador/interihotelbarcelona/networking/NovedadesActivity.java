/*
 * Declares an Activity subclass that adds nothing to Activity's behaviour.
 */
package es.rentador.interihotelbarcelona.networking;

import android.app.Activity;

public class NovedadesActivity extends Activity {
}
