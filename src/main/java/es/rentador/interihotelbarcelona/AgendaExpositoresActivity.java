/*
 * Declares an Activity subclass with no members of its own.
 */
package es.rentador.interihotelbarcelona;

import android.app.Activity;

public class AgendaExpositoresActivity extends Activity {
}
