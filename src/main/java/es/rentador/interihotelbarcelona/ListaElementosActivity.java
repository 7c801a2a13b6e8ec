/*
 * Activity the start menu opens for Expositores; declares no members.
 */
package es.rentador.interihotelbarcelona;

import android.app.Activity;

public class ListaElementosActivity extends Activity {
}
