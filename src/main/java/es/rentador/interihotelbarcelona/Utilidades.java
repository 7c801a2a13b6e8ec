/*
 * Returns the language code of the first locale in the resources' configuration.
 */
package es.rentador.interihotelbarcelona;

import android.content.Context;

public class Utilidades {
    public static String idioma(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
