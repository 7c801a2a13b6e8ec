/*
 * Declares an Activity subclass whose behaviour is entirely Activity's own.
 */
package es.rentador.interihotelbarcelona;

import android.app.Activity;

public class ConferenciasActivity extends Activity {
}
