/*
 * Keeps process-wide static state for the entity registry: a flag telling whether the entry list
 * was built, and the list itself. Each Entrada pairs a model instance, whose class identifies the
 * entity, with a modification field, two addresses, an active flag, an id field name and a
 * priority flag.
 */
package es.rentador.interihotelbarcelona.model;

import android.content.Context;

import java.util.List;

public class GestorEntidades {
    public static boolean cargada = false;
    public static List<Entrada> entidades;

    public GestorEntidades(Context context) {
    }

    public static class Entrada {
        public Object modelo;
        public String campoModificacion;
        public String url;
        public String url2;
        public boolean activa;
        public String campoId;
        /**
         * Starts true for every entry; neither constructor sets it.
         */
        public boolean prioritaria = true;

        public Entrada(Object modelo, String campoModificacion, String url, String url2, boolean activa) {
            // The shorter form sets the id field name to "Id".
            this(modelo, campoModificacion, url, url2, activa, "Id");
        }

        public Entrada(Object modelo, String campoModificacion, String url, String url2, boolean activa, String campoId) {
            this.modelo = modelo;
            this.campoModificacion = campoModificacion;
            this.url = url;
            this.url2 = url2;
            this.activa = activa;
            this.campoId = campoId;
        }
    }
}
