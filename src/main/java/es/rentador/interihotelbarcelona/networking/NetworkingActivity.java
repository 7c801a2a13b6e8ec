/*
 * Declares an Activity subclass with no members of its own.
 */
package es.rentador.interihotelbarcelona.networking;

import android.app.Activity;

public class NetworkingActivity extends Activity {
}
