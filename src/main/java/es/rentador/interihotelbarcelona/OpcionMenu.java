/*
 * Holds one start-menu entry: its display title and icon, the activity class it opens, and the
 * url, where filter and extra Bundle handed to that activity. The shorter constructors chain to
 * the full one, setting where to an empty string and extras to null; the start screen then sends
 * the empty where and adds no extra values.
 */
package es.rentador.interihotelbarcelona;

import android.os.Bundle;

public class OpcionMenu {
    public String nombre;
    public String titulo;
    public int icono;
    public Class<?> clase;
    public int nivel;
    public boolean networking;
    public String url;
    public String where;
    public Bundle extras;

    public OpcionMenu(String nombre, String titulo, int icono, Class<?> clase, int nivel, boolean networking, String url) {
        this(nombre, titulo, icono, clase, nivel, networking, url, "");
    }

    public OpcionMenu(String nombre, String titulo, int icono, Class<?> clase, int nivel, boolean networking, String url, String where) {
        this(nombre, titulo, icono, clase, nivel, networking, url, where, null);
    }

    public OpcionMenu(String nombre, String titulo, int icono, Class<?> clase, int nivel, boolean networking, String url, String where, Bundle extras) {
        this.nombre = nombre;
        this.titulo = titulo;
        this.icono = icono;
        this.clase = clase;
        this.nivel = nivel;
        this.networking = networking;
        this.url = url;
        this.where = where;
        this.extras = extras;
    }
}
