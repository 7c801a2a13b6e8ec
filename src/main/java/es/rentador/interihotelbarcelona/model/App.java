/*
 * Holds the address for each content section plus the official agenda id as public fields. Other
 * code reads these fields and tests assign them directly; any field left unset stays null, and the
 * id stays 0.
 */
package es.rentador.interihotelbarcelona.model;

public class App {
    public String URLInicio;
    public String URLFicha;
    public String URLFichaEn;
    public String URLAgenda;
    public String URLConferencias;
    public String URLPonentes;
    public String URLExpositores;
    public String URLProductos;
    public String URLActividades;
    public String URLNoticias;
    public String URLPlano;
    public String URLRedesSociales;
    public String URLComite;
    public String URLMensajes;
    public String URLDocumentos;
    public int IdAgendaOficial;
}
