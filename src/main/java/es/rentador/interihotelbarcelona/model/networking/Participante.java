/*
 * Empty model class; an instance's class tags its entity registry entry.
 */
package es.rentador.interihotelbarcelona.model.networking;

public class Participante {
}
