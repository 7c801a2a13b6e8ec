/*
 * Activity the Plano option opens once PLANO_IMAGEN is set; no members.
 */
package es.rentador.interihotelbarcelona;

import android.app.Activity;

public class PlanoImagenActivity extends Activity {
}
