/*
 * Declares a model class with no fields, constructors or methods.
 */
package es.rentador.interihotelbarcelona.model;

public class ExpositorVisitado {
}
