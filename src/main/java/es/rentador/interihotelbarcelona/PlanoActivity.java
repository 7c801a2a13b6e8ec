/*
 * Activity the Plano menu option opens by default; declares no members.
 */
package es.rentador.interihotelbarcelona;

import android.app.Activity;

public class PlanoActivity extends Activity {
}
