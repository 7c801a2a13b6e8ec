/*
 * Holds the app's settings as mutable static fields: web-service endpoints built from a base URL
 * and a key, feature flags that switch screens and data sets on or off, layout numbers for the
 * plano, and session values such as the login email, password and code. cargaOpcionesMenu reads
 * the flags and the URL fields of the shared App object to rebuild the static list of menu
 * options. cargaEntidades builds the list of GestorEntidades entries, each pairing a model with an
 * optional modification field, URLs and a feature flag, and publishes it to
 * GestorEntidades.entidades. actualizaEntidadesConLogin needs that list to exist already, and
 * rewrites the login-dependent entries in place once the credentials are known. Because everything
 * is static, the last writer wins and every reader sees the change.
 */
package es.rentador.interihotelbarcelona;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import es.rentador.interihotelbarcelona.model.Actividad;
import es.rentador.interihotelbarcelona.model.Agenda;
import es.rentador.interihotelbarcelona.model.App;
import es.rentador.interihotelbarcelona.model.AppImage;
import es.rentador.interihotelbarcelona.model.AppSponsor;
import es.rentador.interihotelbarcelona.model.AppString;
import es.rentador.interihotelbarcelona.model.Cita;
import es.rentador.interihotelbarcelona.model.Contacto;
import es.rentador.interihotelbarcelona.model.ContactoExpositor;
import es.rentador.interihotelbarcelona.model.Doc;
import es.rentador.interihotelbarcelona.model.ElementoDibujo;
import es.rentador.interihotelbarcelona.model.Evento;
import es.rentador.interihotelbarcelona.model.EventosContacto;
import es.rentador.interihotelbarcelona.model.Expositor;
import es.rentador.interihotelbarcelona.model.ExpositorDestacado;
import es.rentador.interihotelbarcelona.model.ExpositorFavorito;
import es.rentador.interihotelbarcelona.model.ExpositorVisitado;
import es.rentador.interihotelbarcelona.model.GestorEntidades;
import es.rentador.interihotelbarcelona.model.Meteo;
import es.rentador.interihotelbarcelona.model.MiAgenda;
import es.rentador.interihotelbarcelona.model.Modulo;
import es.rentador.interihotelbarcelona.model.Noticia;
import es.rentador.interihotelbarcelona.model.Notificacion;
import es.rentador.interihotelbarcelona.model.Producto;
import es.rentador.interihotelbarcelona.model.Sector;
import es.rentador.interihotelbarcelona.model.SectorFavorito;
import es.rentador.interihotelbarcelona.model.ValoracionEvento;
import es.rentador.interihotelbarcelona.model.networking.Conversacion;
import es.rentador.interihotelbarcelona.model.networking.ConversacionEliminada;
import es.rentador.interihotelbarcelona.model.networking.MatchMakingCheck;
import es.rentador.interihotelbarcelona.model.networking.Participante;
import es.rentador.interihotelbarcelona.model.networking.ParticipanteFavorito;
import es.rentador.interihotelbarcelona.model.networking.Perfil;
import es.rentador.interihotelbarcelona.networking.ConversacionesActivity;
import es.rentador.interihotelbarcelona.networking.NetworkingActivity;
import es.rentador.interihotelbarcelona.networking.NovedadesActivity;
import es.rentador.interihotelbarcelona.networking.PerfilActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * All members are static, so the values live as long as the class is loaded and any assignment is
 * seen by every screen that reads them.
 */
public class Config {
    public static final boolean BANNERSPONSOR = true;
    public static final boolean CACHE_INTERNA = true;

    /**
     * Default language code; cargaOpcionesMenu does not read this field but asks Utilidades.idioma
     * for the context's language, so changing it alone does not switch the Ficha URL.
     */
    public static String idioma = "es";
    /**
     * Starts true every time the class is loaded; nothing in this class clears it.
     */
    public static boolean primeraEjecucion = true;
    public static final boolean COPIA_BD = true;
    // SERVICIOS WEB
    public static final String WS_URL = "https://services.events.example/ivent";
    public static final String WS_CLAVE = "YOUR_WS_CLAVE";
    public static final String WS_APP = WS_URL + "/DameAppSettings/" + WS_CLAVE;
    public static final String WS_APPSTRING = WS_URL + "/DameAppStrings/" + WS_CLAVE;
    /**
     * Ends with an open query parameter; cargaEntidades appends the URL-encoded city string from
     * R.string.ciudad to build the Meteo entry's URL.
     */
    public static final String WS_METEO = WS_URL + "/DameWeather/" + WS_CLAVE + "?ciudad=";
    public static final String WS_APPIMAGE = WS_URL + "/DameAppImages/" + WS_CLAVE;
    public static final String WS_APPSPONSOR = WS_URL + "/DameAppSponsors/" + WS_CLAVE;
    public static final String WS_AGENDA = WS_URL + "/DameDatosAgenda/" + WS_CLAVE;
    public static final String WS_DOC = WS_URL + "/DameDocsApp/" + WS_CLAVE;
    public static final String WS_NOTIFICACION = WS_URL + "/DameNotificaciones/" + WS_CLAVE;
    public static final String WS_ACTIVIDAD = WS_URL + "/DameActividades/" + WS_CLAVE;
    /**
     * Endpoints ending in a slash are prefixes meant to have a further path segment appended after
     * the key; this class does not use them itself.
     */
    public static final String WS_ACTIVIDAD_LOGO = WS_URL + "/DameLogoActividad/" + WS_CLAVE + "/";
    public static final String WS_ELEMENTODIBUJO = WS_URL + "/DameElementosDibujo/" + WS_CLAVE;
    public static final String WS_MODULO = WS_URL + "/DameModulos/" + WS_CLAVE;
    public static final String WS_NOTICIA = WS_URL + "/DameNoticias/" + WS_CLAVE;
    public static final String WS_NOTICIA_LOGO = WS_URL + "/DameLogoNoticia/" + WS_CLAVE + "/";
    public static final String WS_CONTACTO_FOTO = WS_URL + "/DameFotoContacto/" + WS_CLAVE + "/";
    public static final String WS_CONTACTOEXPOSITOR = WS_URL + "/DameContactosExpositor/" + WS_CLAVE;
    /**
     * Already carries its own query string, so any further parameter must be joined with & rather
     * than ?.
     */
    public static final String WS_SECTOR = WS_URL + "/DameSectores/" + WS_CLAVE + "?l=2";
    public static final String WS_PRODUCTO = WS_URL + "/DameProductos/" + WS_CLAVE;
    public static final String WS_PRODUCTO_LOGO = WS_URL + "/DameLogoProducto/" + WS_CLAVE + "/";
    public static final String WS_EXPOSITOR = WS_URL + "/DameExpositores/" + WS_CLAVE;
    public static final String WS_EXPOSITOR_LOGO = WS_URL + "/DameLogoExpositor/" + WS_CLAVE + "/";
    public static final String WS_CONTACTO = WS_URL + "/DameContactosApp/" + WS_CLAVE;
    public static final String WS_EVENTO = WS_URL + "/DameEventosApp/" + WS_CLAVE;
    public static final String WS_EVENTOSCONTACTO = WS_URL + "/DameEventosContactosApp/" + WS_CLAVE;
    public static final String WS_EXPOSITORDESTACADO = WS_URL + "/DameExpositoresDestacados/" + WS_CLAVE;
    /**
     * Base for the Cita URL; both entity methods append either an xeriacode or a passext
     * credential, the email, and optionally soloaceptadas=1.
     */
    public static final String WS_CITA = WS_URL + "/DameCitas/" + WS_CLAVE;
    public static final String WS_GCM_REGISTRA_ID = WS_URL + "/PushRegistraid/" + WS_CLAVE + "/";
    public static final String WS_VALIDA_XERIACODE = WS_URL + "/ValidaRentadorCode/" + WS_CLAVE + "/";
    /**
     * cargaEntidades and actualizaEntidadesConLogin append ?email=...&passext=... to this, both
     * values passed through Uri.encode.
     */
    public static final String WS_CHECK_CITAS = WS_URL + "/SubeMatchMakingCheck/" + WS_CLAVE;
    public static final String WS_DAME_CHECK_CITAS = WS_URL + "/DameMatchMakingCheck/" + WS_CLAVE;
    public static final String WS_ENVIA_COMENTARIO = WS_URL + "/EnviaComentario/" + WS_CLAVE + "/";
    public static final String WS_ENVIA_VALORACION = WS_URL + "/EnviaValoracion/" + WS_CLAVE + "/";
    public static final String WS_PIDE_CITA = WS_URL + "/PideCita/" + WS_CLAVE;
    public static final String WS_CAMBIA_CITA = WS_URL + "/CambiaCita/" + WS_CLAVE;


    // NETWORKING
    public static final String WS_NETW_LOGIN = "https://servicespanel.events.example/APIC/login?clave=" + WS_CLAVE;
    public static final String WS_NETW_ENVIA_MENSAJE = "https://servicespanel.events.example/APIC/EnviaMensaje?clave=" + WS_CLAVE;
    public static final String WS_NETW_PERFIL_ACTUALIZA_INTERESES = "https://servicespanel.events.example/APIC/ActualizaInteresesPerfil?clave=" + WS_CLAVE;
    public static final String WS_NETW_PERFIL_FOTO = "https://servicespanel.events.example/APIC/DameFotoUsuario?clave=" + WS_CLAVE;
    public static final String WS_NETW_PERFIL_SUBE_FOTO = "https://servicespanel.events.example/APIC/SubeFotoUsuario?clave=" + WS_CLAVE;
    public static final String WS_NETW_PERFIL_SUBE_LOGO = "https://servicespanel.events.example/APIC/SubeLogoUsuario?clave=" + WS_CLAVE;
    public static final String WS_NETW_PERFIL_LOGO = "https://servicespanel.events.example/APIC/DameLogoUsuario?clave=" + WS_CLAVE;
    /**
     * Base of the same networking API without the key; the DameParticipantes and
     * DameConversaciones URLs in the entity methods are written out in full rather than built from
     * it.
     */
    public static final String WS_NETW_URL = "https://servicespanel.events.example/APIC";

    // Páginas de cuenta de usuario
    public static final String URL_SOLICITA_BAJA = "https://servicespanel.events.example/af2019/en/myprofile/requestoptout";
    public static final String URL_CHANGE_PASSWORD = "https://servicespanel.events.example/af2019/en/Account/ChangePassword";
    public static final String URL_OLVIDO_PASSWORD = "https://servicespanel.events.example/af2019/en/Account/forgotpassword";

    // RRSS
    public static final String URL_LINKEDIN = "https://es.linkedin.com/company/exampleevent";
    public static final String URL_YOUTUBE = "";
    public static final String URL_FACEBOOK = "https://www.facebook.com/exampleevent/";
    public static final String URL_TWITTER = "https://twitter.com/exampleevent";
    public static final String URL_INSTAGRAM = "https://www.instagram.com/exampleevent/";

    // PARAMETROS COMUNES APP
    public static App app = new App();
    /**
     * Wrapped in an ArrayList because Arrays.asList returns a fixed-size list; the copy can be
     * added to or cleared at run time.
     */
    public static List<Integer> TIPOS_AGENDA = new ArrayList<>(Arrays.asList(2));
    public static final String PROPERTY_REG_ID = "registration_id";
    /**
     * The feature flags below are plain mutable statics read at call time by cargaOpcionesMenu and
     * cargaEntidades, so a flag changed later only takes effect once those methods run again.
     */
    public static boolean TIENE_INICIO = true;
    public static boolean ES_INICIO_WEB = false;
    public static String URL_HOME = "file:android_asset/pages/home/index.html";

    public static boolean TIENE_FILTRO_COLOR_DRAWER = true;
    public static boolean TIENE_FICHA = true;
    public static boolean TIENE_COMITE = false;
    public static boolean TIENE_PATROCINADORES = false;
    public static boolean TIENE_EXPOSITORES = true;
    public static boolean TIENE_ESPACIO_NEGOCIO = false;
    public static boolean TIENE_ACTIVIDADES = false;
    public static boolean TIENE_ACTIVIDADES_EXPOSITOR = false;
    public static boolean TIENE_NOTICIAS = false;
    public static boolean TIENE_CONFERENCIAS = true;
    public static boolean TIENE_PONENTES = true;
    public static boolean TIENE_NOVEDADES = false;
    public static int ID_PONENTES = 110;
    public static boolean TIENE_AGENDA = true;
    public static boolean AGENDA_EXPOSITORES = false;
    public static boolean TIENE_PLANO = true;
    public static boolean TIENE_MENSAJES = true;
    public static boolean TIENE_PRODUCTOS = false;
    public static boolean TIENE_DOCS = true;
    public static boolean TIENE_REDES = true;
    public static boolean TIENE_TWITTER = true;
    public static boolean TIENE_FACEBOOK = true;
    public static boolean TIENE_LINKEDIN = true;
    public static boolean TIENE_INSTAGRAM = true;
    public static boolean TIENE_YOUTUBE = false;
    public static boolean TIENE_CONFIGURACION = true;

    public static boolean TIENE_ACREDITACION = false;
    public static boolean TIENE_DESCONECTAR = false;

    public static boolean TIENE_COMO_LLEGAR_MENU = false;
    public static boolean TIENE_COMO_LLEGAR_INICIO = true;
    public static boolean TIENE_EXPOSITORES_INICIO = true;
    public static boolean TIENE_CONFERENCIAS_INICIO = true;
    public static boolean TIENE_VOTACION_EN_INICIO = false;
    public static boolean TIENE_AHORA_INICIO = false;
    public static boolean TIENE_COMENTARIOS_INICIO = false;
    public static boolean TIENE_METEO = true;
    public static boolean TIENE_LOGIN_ACCESO = false;

    // PARAMETROS NETWORKING
    public static boolean TIENE_NETWORKING = false;
    public static boolean TIENE_PERFIL = false;
    public static boolean TIENE_FILTRO_PARTICIPANTES = false;
    public static int ID_PERFIL_NETWORKING = 0;
    public static boolean TIENE_NETWORKING_MULTIROLE = false;
    public static boolean TIENE_CONTACTOS_EXPOSITOR_PARTICIPANTES = false;
    /**
     * Read only by cargaEntidades; when false there, no MatchMakingCheck entry is created and
     * actualizaEntidadesConLogin has nothing to update for it.
     */
    public static boolean TIENE_NETWORKING_CHECK_CITAS = false;
    /**
     * Picks the passext form over the xeriacode form of the Cita URL in cargaEntidades;
     * actualizaEntidadesConLogin does not read it and decides only by whether password is
     * non-empty.
     */
    public static boolean TIENE_LOGIN_CON_PASSWORD = false;
    /**
     * When true, both entity methods append &soloaceptadas=1 to the Cita URL.
     */
    public static boolean TIENE_SOLO_CITAS_ACEPTADAS = false;

    // PLANO
    public static boolean ACTUALIZA_ON_RESUME = true;
    /**
     * With PLANO_IMAGEN true the Plano option opens PlanoImagenActivity with an image URL chosen
     * between URL_PLANO_IMAGEN and app.URLPlano; otherwise it opens PlanoActivity with
     * app.URLPlano.
     */
    public static boolean PLANO_IMAGEN = false;
    public static String URL_PLANO_IMAGEN = "";
    public static final float AJUSTE_PLANO_X = 10;
    public static final float AJUSTE_PLANO_Y = 21;
    public static int ANCHO_IMAGEN_PLANO_DESARROLLO = 947; // Pixeles a partir de los cuales creamos y calculamos el ajuste de coordenadas
    public static boolean TIENE_IMAGEN_FONDO_PLANO = true;
    public static int FACTOR_ESCALA_PLANO = 9; // Escala de la imagen de fondo del plano
    public static int FACTOR_FUENTE_PLANO = 13; // Tamaño de la fuente del plano

    // DIRECTORIOS
    public static String SIZE_IMAGENES = "300";  // TAMAÑO DE LAS IMAGENES DE EXPOSITORES, PONENTES...
    public static String PACKAGE = "es.rentador.interihotelbarcelona";

    // ROLES USUARIO
    public static boolean multiRole = false;
    public static String roles = "";

    // FECHA EVENTO

    // Meses: 0=enero, 1=febre, 2=mar, 3=abril, 4=mayo, 5=junio, 6=julio, 7=agosto, 8=setiembre, 9=octubre, 10=noviembre, 11=diciembre
    public static Date FECHA_EVENTO = new Date(119, 10, 20, 10, 0, 0); // 20-11-2019
    public static Date FECHA_EVENTO_FIN = new Date(119, 10, 22, 19, 0, 0);  // 22-11-2019

    // Desfase horario en milisegundos
    public static long GMT_OFFSET = 3600000;

    public static boolean agendaActiva = false;
    /**
     * Login state starts empty; cargaEntidades treats an empty email or password (or code, for
     * Cita) as not logged in and leaves Participante, Conversacion and Cita with empty URLs and a
     * false flag.
     */
    public static String rentadorCode = "";
    public static String email = "";
    public static String password = "";
    public static int ID_CONTACTO_LOGIN = 0;
    public static String NOMBRE_CONTACTO_LOGIN = "";
    public static String QR_CONTACTO = "";
    public static String inscripcionURL = "";
    public static int ID_EXPOSITOR_AGENDA = 0;
    public static boolean hayPlayServices = false;
    public static boolean pideSectores = false;
    public static boolean notificacionPorSector = false;
    public static boolean TIENE_LOGIN_VISITANTE = false;

    public static boolean TIENE_FILTRO_CONFERENCIAS = false;
    public static boolean TITULO_CONFERENCIAS_TIPO = false;
    public static boolean TIENE_CONFERENCIA_TIPO_PASE = false;

    public static boolean TIENE_FILTRO_SECTOR_EXPOSITORES = false;
    public static boolean TIENE_FILTRO_SECTOR_TEXTO = false;
    public static boolean TIENE_FILTRO_TIPO_PRODUCTO = false;
    public static boolean TIENE_FILTRO_SECTOR_PRODUCTO = false;

    public static boolean TIENE_BOTON_PLANO_EXPO = true;
    public static boolean TIENE_BOTON_COMPARTIR_EXPO = true;
    public static boolean TIENE_BOTON_PLANO_CONFERENCIAS = false;

    public static boolean TIENE_CARRUSEL = true;

    public static boolean TIENE_GEOFENCING = true;
    /**
     * Starts false; nothing in this class sets it.
     */
    public static boolean GEOFENCE_ALCANZADO = false;

    public static boolean TIENE_IMAGEN_INICIO = false;
    public static boolean TIENE_DIAS_FALTAN = true;
    public static boolean TIENE_FORMULARIO_INSCRIPCION = true;

    public static boolean MOSTRAR_PABELLON = false;
    public static boolean MOSTRAR_STAND = true;

    public static boolean MOSTRAS_DATOS_DIRECCION_EXPOSITOR = true;
    public static boolean MOSTRAS_DATOS_REDES_EXPOSITOR = true;

    public static boolean ACTIVIDADES_OFICIAL = false;
    public static boolean NOTICIAS_OFICIAL = false;

    public static boolean ABRIR_DRAWER_SIEMPRE = true;

    public static int SCAN_REQUEST_CODE = 1001;

    // CONTROL DE VERSION
    public static boolean VERSION_OBLIGATORIA = true;
    public static String VERSION_REQUERIDA = "";
    public static String URL_DESCARGA_APP = "https://play.google.com/store/apps/details?id=es.rentador.interihotelbarcelona";

    /**
     * Cleared and refilled by cargaOpcionesMenu; the order of its entries follows the order of the
     * if blocks there.
     */
    public static List<OpcionMenu> opcionesMenu = new ArrayList<>();
    public static int THEME = R.style.Theme_AppCompat_Light;
    public static int ID_ICONO_NO_IMAGE = R.drawable.ic_no_image_custom;

    /**
     * Has no initializer, so it stays null until other code assigns a list.
     */
    public static List<ImageView> NETWORKING_LOCKS;
    public static boolean SIMULA_FECHAS = false;

    public static final String WHERE_SECTOR = "  ";

    /**
     * Clears opcionesMenu and refills it in a fixed order, one OpcionMenu per enabled flag, with
     * labels localized through the given context and URLs taken from Config.app. The clear makes
     * repeated calls replace the entries instead of duplicating them; nothing rebuilds the list
     * automatically, so it has to be called again after any flag or app URL changes.
     */
    public static void cargaOpcionesMenu(final Context applicationContext) {
        Config.opcionesMenu.clear();
        // Inicio takes URL_HOME, a page among the app's assets, when ES_INICIO_WEB is set, and
        // app.URLInicio otherwise.
        if (Config.TIENE_INICIO) {
            if (Config.ES_INICIO_WEB) {
                Config.opcionesMenu.add(new OpcionMenu("Inicio", applicationContext.getString(R.string.opcion_inicio), R.drawable.ic_home, InicioActivity.class, 0, false, Config.URL_HOME));
            } else {
                Config.opcionesMenu.add(new OpcionMenu("Inicio", applicationContext.getString(R.string.opcion_inicio), R.drawable.ic_home, InicioActivity.class, 0, false, Config.app.URLInicio));
            }
        }
        // Defaults to the English Ficha URL; app.URLFicha is used only when the lowercased
        // language equals exactly "es", so "ES" matches but a value such as "es-es" would fall
        // back to English.
        String URLFicha = Config.app.URLFichaEn;
        if (Utilidades.idioma(applicationContext).toLowerCase().equals("es")) {
            URLFicha = Config.app.URLFicha;
        }


        if (Config.TIENE_FICHA) {
            // The last argument is a filter fragment starting with "and" that keeps rows whose
            // grupo is 'ficha' compared through lower(); the Comite option reuses
            // FichaListActivity with 'comite' instead.
            Config.opcionesMenu.add(new OpcionMenu("Ficha", applicationContext.getString(R.string.opcion_ficha), R.drawable.ic_ficha, FichaListActivity.class, 0, false, URLFicha, " and lower(grupo)='ficha' "));
        }
        // The official agenda filters activities by idexpositor equal to app.IdAgendaOficial,
        // concatenated straight into the fragment, and sends filtro_sector=false and
        // actividades_oficial through the extras bundle.
        if (Config.ACTIVIDADES_OFICIAL) {
            Bundle extras = new Bundle();
            extras.putBoolean("filtro_sector", false);
            extras.putBoolean("actividades_oficial", Config.ACTIVIDADES_OFICIAL);
            String sWhere = " and actividad.idexpositor=" + Config.app.IdAgendaOficial + " ";
            Config.opcionesMenu.add(new OpcionMenu("Agenda", applicationContext.getString(R.string.opcion_agenda), R.drawable.ic_talleres, ListaElementosActivity.class, 0, false, Config.app.URLAgenda, sWhere, extras));
        }

        if (Config.TIENE_CONFERENCIAS) {
            // Here the first argument is the same localized string as the label, whereas most
            // options pass a fixed key such as "Ponentes".
            Config.opcionesMenu.add(new OpcionMenu(applicationContext.getString(R.string.opcion_conferencias), applicationContext.getString(R.string.opcion_conferencias), R.drawable.ic_conferencias, ConferenciasActivity.class, 0, false, Config.app.URLConferencias, " "));
        }
        if (Config.TIENE_PONENTES) {
            Config.opcionesMenu.add(new OpcionMenu("Ponentes", applicationContext.getString(R.string.opcion_ponentes), R.drawable.ic_ponentes, PonentesActivity.class, 0, false, Config.app.URLPonentes));
        }
        if (Config.TIENE_EXPOSITORES) {
            // The sector filter keys are put only when TIENE_FILTRO_SECTOR_EXPOSITORES is false;
            // when it is true the bundle carries no filtro_sector key at all.
            Bundle extras = new Bundle();
            if (!Config.TIENE_FILTRO_SECTOR_EXPOSITORES) {
                extras.putBoolean("filtro_sector", false);
                extras.putBoolean("filtro_sector_texto", false);
            }
            // Expositores, Actividades, Noticias and the official agenda all open
            // ListaElementosActivity and differ only by URL, filter fragment and extras.
            Config.opcionesMenu.add(new OpcionMenu("Expositores", applicationContext.getString(R.string.opcion_expositores), R.drawable.ic_expositor, ListaElementosActivity.class, 0, false, Config.app.URLExpositores, " and expositor.tipo=2 ", extras));
        }
        if (Config.TIENE_PRODUCTOS) {
            // Productos, Actividades, Noticias and the networking sub-options pass 1 as the fifth
            // argument where the other options pass 0.
            Config.opcionesMenu.add(new OpcionMenu(applicationContext.getString(R.string.opcion_productos), applicationContext.getString(R.string.opcion_productos), R.drawable.ic_producto, ProductosActivity.class, 1, false, Config.app.URLProductos, " "));
        }
        if (Config.TIENE_ACTIVIDADES) {
            Bundle extras = new Bundle();
            if (!Config.TIENE_FILTRO_SECTOR_EXPOSITORES) {
                extras.putBoolean("filtro_sector", false);
            }
            Config.opcionesMenu.add(new OpcionMenu("Actividades", applicationContext.getString(R.string.opcion_actividades), R.drawable.ic_networking, ListaElementosActivity.class, 1, false, Config.app.URLActividades, "", extras));
        }
        if (Config.TIENE_NOTICIAS) {
            Bundle extras = new Bundle();
            if (!Config.TIENE_FILTRO_SECTOR_EXPOSITORES) {
                extras.putBoolean("filtro_sector", false);
            }
            // noticias_oficial is always put, unlike filtro_sector, which depends on the
            // sector-filter flag.
            extras.putBoolean("noticias_oficial", Config.NOTICIAS_OFICIAL);
            Config.opcionesMenu.add(new OpcionMenu("Noticias", applicationContext.getString(R.string.opcion_noticias), R.drawable.ic_noticias, ListaElementosActivity.class, 1, false, Config.app.URLNoticias, "", extras));
        }

        if (Config.TIENE_AGENDA) {
            // AGENDA_EXPOSITORES picks AgendaExpositoresActivity over MiAgendaActivity; both keep
            // the "MiAgenda" key and an empty URL.
            if (Config.AGENDA_EXPOSITORES) {
                Config.opcionesMenu.add(new OpcionMenu("MiAgenda", applicationContext.getString(R.string.opcion_mi_agenda), R.drawable.ic_agenda, AgendaExpositoresActivity.class, 0, false, ""));
            } else {
                Config.opcionesMenu.add(new OpcionMenu("MiAgenda", applicationContext.getString(R.string.opcion_mi_agenda), R.drawable.ic_agenda, MiAgendaActivity.class, 0, false, ""));
            }
        }


        if (Config.TIENE_PLANO) {
            if (Config.PLANO_IMAGEN) {

                String imagenPlano;

                // The constant is used on its own only when it is non-empty and the app value is
                // missing or empty; example: URL_PLANO_IMAGEN "a.png" with app.URLPlano null gives
                // "a.png", while with app.URLPlano "b.png" the else branch gives "b.png".
                if (!Config.URL_PLANO_IMAGEN.equals("")
                        && (Config.app == null
                        || Config.app.URLPlano == null
                        || Config.app.URLPlano.equals(""))
                ) {
                    Config.opcionesMenu.add(new OpcionMenu("Plano", applicationContext.getString(R.string.opcion_plano), R.drawable.ic_plano, PlanoImagenActivity.class, 0, false, Config.URL_PLANO_IMAGEN));
                } else {
                    // utilizamos la que este rellena
                    imagenPlano = Config.URL_PLANO_IMAGEN;
                    // In this branch app.URLPlano wins whenever it is non-null, even when
                    // URL_PLANO_IMAGEN is set; the constant remains only if app or its URLPlano is
                    // null.
                    if (Config.app != null && Config.app.URLPlano != null) {
                        imagenPlano = Config.app.URLPlano;
                    }
                    Config.opcionesMenu.add(new OpcionMenu("Plano", applicationContext.getString(R.string.opcion_plano), R.drawable.ic_plano, PlanoImagenActivity.class, 0, false, imagenPlano));
                }


            } else {
                Config.opcionesMenu.add(new OpcionMenu("Plano", applicationContext.getString(R.string.opcion_plano), R.drawable.ic_plano, PlanoActivity.class, 0, false, Config.app.URLPlano));
            }
        }

        if (Config.TIENE_REDES) {
            Config.opcionesMenu.add(new OpcionMenu("Redes", applicationContext.getString(R.string.opcion_redes_sociales), R.drawable.ic_twitter, RedesActivity.class, 0, false, Config.app.URLRedesSociales));
        }
        if (Config.TIENE_COMITE) {
            Config.opcionesMenu.add(new OpcionMenu("Comite", applicationContext.getString(R.string.opcion_comite), R.drawable.ic_comite, FichaListActivity.class, 0, false, Config.app.URLComite, " and lower(grupo)='comite' "));
        }
        // The networking options are the only ones passing true as the sixth argument; Networking
        // and Participantes share NetworkingActivity and differ by key and by the int argument.
        if (Config.TIENE_NETWORKING) {

            Config.opcionesMenu.add(new OpcionMenu("Networking", applicationContext.getString(R.string.opcion_networking), R.drawable.ic_networking, NetworkingActivity.class, 0, true, ""));
            if (Config.TIENE_PERFIL)
                Config.opcionesMenu.add(new OpcionMenu("Perfil", applicationContext.getString(R.string.opcion_perfil), R.drawable.ic_perfil, PerfilActivity.class, 1, true, ""));
            Config.opcionesMenu.add(new OpcionMenu("Participantes", applicationContext.getString(R.string.opcion_participantes), R.drawable.ic_participantes, NetworkingActivity.class, 1, true, ""));
            Config.opcionesMenu.add(new OpcionMenu("Conversaciones", applicationContext.getString(R.string.opcion_conversaciones), R.drawable.ic_conversaciones, ConversacionesActivity.class, 1, true, ""));
            if (Config.TIENE_NOVEDADES)
                Config.opcionesMenu.add(new OpcionMenu("Novedades", applicationContext.getString(R.string.opcion_novedades), R.drawable.ic_bombilla, NovedadesActivity.class, 1, true, ""));
        }

        if (Config.TIENE_ACREDITACION) {
            Config.opcionesMenu.add(new OpcionMenu("Acreditacion", applicationContext.getString(R.string.opcion_acreditacion), R.drawable.ic_acreditacion, AcreditacionActivity.class, 0, false, ""));
        }


        // Mensajes and Docs carry app URLs, while ComoLlegar, Desconectar and Configuracion pass
        // empty URLs.
        if (Config.TIENE_MENSAJES) {
            Config.opcionesMenu.add(new OpcionMenu("Mensajes", applicationContext.getString(R.string.opcion_mensajes), R.drawable.ic_campana, MensajesActivity.class, 0, false, Config.app.URLMensajes));
        }
        if (Config.TIENE_DOCS) {
            Config.opcionesMenu.add(new OpcionMenu("Docs", applicationContext.getString(R.string.opcion_docs), R.drawable.ic_documentos, DocsActivity.class, 0, false, Config.app.URLDocumentos));
        }
        if (Config.TIENE_COMO_LLEGAR_MENU) {
            Config.opcionesMenu.add(new OpcionMenu("ComoLlegar", applicationContext.getString(R.string.como_llegar), R.drawable.ic_mapa_small, ComoLlegarActivity.class, 0, false, ""));
        }
        if (Config.TIENE_DESCONECTAR)
            Config.opcionesMenu.add(new OpcionMenu("cerrar_sesion", applicationContext.getString(R.string.opcion_cerrar_sesion), R.drawable.ic_desconectar, DesconectarActivity.class, 0, false, ""));

        // Configuracion is the last block, so when enabled it always ends the list.
        if (Config.TIENE_CONFIGURACION)
            Config.opcionesMenu.add(new OpcionMenu("Configuracion", applicationContext.getString(R.string.opcion_configuracion), R.drawable.ic_configuracion, SettingsActivity.class, 0, false, ""));
    }

    /**
     * Builds a new list of GestorEntidades.Entrada, one per model type, and assigns it to
     * GestorEntidades.entidades only at the end, replacing any previous list rather than editing
     * it. Entries for switched-off features are still added with a false flag, so for a given flag
     * set the list always holds the same types in the same order. Login-dependent URLs are built
     * from email, password and rentadorCode as they stand at call time.
     */
    public static void cargaEntidades(Context applicationContext) {
        // The GestorEntidades instance is not kept; the constructor is called only for what it
        // does with the context.
        new GestorEntidades(applicationContext);

        // cargada becomes true before the new list is assigned at the end of this method.
        GestorEntidades.cargada = true;
        List<GestorEntidades.Entrada> entidades = new ArrayList<>();
        // Arguments as used here: a model instance, the name of its modification field (empty when
        // none), a URL, a second URL that only Meteo fills, and a boolean taken from the matching
        // feature flag or fixed.
        entidades.add(new GestorEntidades.Entrada(new App(), "", "", "", true));
        entidades.add(new GestorEntidades.Entrada(new AppString(), "", "", "", true));

        // Credentials go through Uri.encode so characters such as &, = or spaces in the email or
        // password cannot break the query string; "a&b" becomes "a%26b".
        String URLParticipantes = "https://servicespanel.events.example/APIC/DameParticipantes/?clave=" + Config.WS_CLAVE + "&user=" + Uri.encode(Config.email) + "&password=" + Uri.encode(Config.password);
        String URLConversaciones = "https://servicespanel.events.example/APIC/DameConversaciones/?clave=" + Config.WS_CLAVE + "&user=" + Uri.encode(Config.email) + "&password=" + Uri.encode(Config.password);

        // Both email and password must be non-empty; otherwise the entries are still added with no
        // URL and false, so actualizaEntidadesConLogin can later find them and fill them in.
        if (!Config.password.equals("") && !Config.email.equals("")) {
            entidades.add(new GestorEntidades.Entrada(new Participante(), "", URLParticipantes, "", true));
            entidades.add(new GestorEntidades.Entrada(new Conversacion(), "", URLConversaciones, "", true));
        } else {
            entidades.add(new GestorEntidades.Entrada(new Participante(), "", "", "", false));
            entidades.add(new GestorEntidades.Entrada(new Conversacion(), "", "", "", false));
        }

        // This entry and the later favourite, visited, MiAgenda, Perfil and ConversacionEliminada
        // entries are always added with empty URLs and false, whatever the feature flags say.
        entidades.add(new GestorEntidades.Entrada(new ParticipanteFavorito(), "", "", "", false));

        if (Config.TIENE_NETWORKING_CHECK_CITAS) {
            String urlCheckCitas = Config.WS_CHECK_CITAS + "?email=" + Uri.encode(Config.email) + "&passext=" + Uri.encode(Config.password);
            entidades.add(new GestorEntidades.Entrada(new MatchMakingCheck(), "", urlCheckCitas, "", true));
        }

        // Meteo is the only entry that fills the fourth argument: WS_METEO followed by the encoded
        // city from resources, so a city "San Sebastián" is sent as "San%20Sebasti%C3%A1n".
        entidades.add(new GestorEntidades.Entrada(new Meteo(), "", "", Config.WS_METEO + Uri.encode(applicationContext.getString(R.string.ciudad)), Config.TIENE_METEO));
        entidades.add(new GestorEntidades.Entrada(new AppImage(), "", "", "", true));
        entidades.add(new GestorEntidades.Entrada(new AppSponsor(), "", "", "", true));
        entidades.add(new GestorEntidades.Entrada(new Agenda(), "", "", "", Config.TIENE_AGENDA));
        entidades.add(new GestorEntidades.Entrada(new Doc(), "", "", "", Config.TIENE_DOCS));
        // The second argument names the model's modification field, which differs by type:
        // FechaModificacion, Modificada or Modificado.
        entidades.add(new GestorEntidades.Entrada(new Notificacion(), "FechaModificacion", "", "", Config.TIENE_MENSAJES));
        entidades.add(new GestorEntidades.Entrada(new Actividad(), "Modificada", "", "", Config.TIENE_ACTIVIDADES));
        entidades.add(new GestorEntidades.Entrada(new Actividad(), "Modificada", "", "", Config.TIENE_ACTIVIDADES));
        entidades.add(new GestorEntidades.Entrada(new ElementoDibujo(), "", "", "", Config.TIENE_PLANO));
        entidades.add(new GestorEntidades.Entrada(new Expositor(), "FechaModificacion", "", "", Config.TIENE_EXPOSITORES));
        entidades.add(new GestorEntidades.Entrada(new Contacto(), "FechaModificacion", "", "", Config.TIENE_PONENTES));
        // Evento is the only entry built with a sixth argument, "IdEvent".
        entidades.add(new GestorEntidades.Entrada(new Evento(), "Modificado", "", "", Config.TIENE_CONFERENCIAS, "IdEvent"));
        entidades.add(new GestorEntidades.Entrada(new ValoracionEvento(), "", "", "", false));
        entidades.add(new GestorEntidades.Entrada(new EventosContacto(), "", "", "", Config.TIENE_PONENTES));
        entidades.add(new GestorEntidades.Entrada(new Modulo(), "", "", "", Config.TIENE_PLANO));
        entidades.add(new GestorEntidades.Entrada(new Noticia(), "Modificada", "", "", Config.TIENE_NOTICIAS));
        // Producto is gated by TIENE_EXPOSITORES rather than TIENE_PRODUCTOS, and is the only
        // entry whose prioritaria is set to false after construction.
        GestorEntidades.Entrada productosEntrada = new GestorEntidades.Entrada(new Producto(), "Modificado", "", "", Config.TIENE_EXPOSITORES);
        productosEntrada.prioritaria = false;
        entidades.add(productosEntrada);
        entidades.add(new GestorEntidades.Entrada(new ContactoExpositor(), "FechaModificacion", "", "", Config.TIENE_EXPOSITORES));
        entidades.add(new GestorEntidades.Entrada(new Sector(), "", "", "", true));
        entidades.add(new GestorEntidades.Entrada(new ExpositorFavorito(), "", "", "", false));
        entidades.add(new GestorEntidades.Entrada(new ExpositorVisitado(), "", "", "", false));
        entidades.add(new GestorEntidades.Entrada(new SectorFavorito(), "", "", "", false));
        entidades.add(new GestorEntidades.Entrada(new MiAgenda(), "", "", "", false));
        entidades.add(new GestorEntidades.Entrada(new ExpositorDestacado(), "", "", "", Config.TIENE_EXPOSITORES));
        entidades.add(new GestorEntidades.Entrada(new Perfil(), "", "", "", false));
        entidades.add(new GestorEntidades.Entrada(new ConversacionEliminada(), "", "", "", false));

        // Filtro solo citas aceptadas (soloaceptadas=1)
        String soloAceptadas = Config.TIENE_SOLO_CITAS_ACEPTADAS ? "&soloaceptadas=1" : "";

        if (!Config.rentadorCode.equals("") && !Config.email.equals("")) {
            if (Config.TIENE_LOGIN_CON_PASSWORD) {
                entidades.add(new GestorEntidades.Entrada(new Cita(), "", Config.WS_CITA + "?passext=" + Uri.encode(Config.password) + "&email=" + Uri.encode(Config.email) + soloAceptadas, "", true));
            } else {
                entidades.add(new GestorEntidades.Entrada(new Cita(), "", Config.WS_CITA + "?xeriacode=" + Uri.encode(Config.rentadorCode) + "&email=" + Uri.encode(Config.email) + soloAceptadas, "", true));
            }
        } else {
            entidades.add(new GestorEntidades.Entrada(new Cita(), "", "", "", false));
        }
        // Assigned last, so GestorEntidades.entidades switches from the old list to the complete
        // new one in a single step.
        GestorEntidades.entidades = entidades;
    }

    /**
     * Updates the entries already held in GestorEntidades.entidades without adding any, so
     * cargaEntidades must have built that list first. Entries whose model matches Cita,
     * Participante, Conversacion or MatchMakingCheck get URLs rebuilt from the current email,
     * password and rentadorCode and have activa set to true, whatever flag they were created with.
     */
    public static void actualizaEntidadesConLogin(Context applicationContext) {
        List<GestorEntidades.Entrada> entidades = GestorEntidades.entidades;

        String URLParticipantes = "https://servicespanel.events.example/APIC/DameParticipantes/?clave=" + Config.WS_CLAVE + "&user=" + Uri.encode(Config.email) + "&password=" + Uri.encode(Config.password);
        String URLConversaciones = "https://servicespanel.events.example/APIC/DameConversaciones/?clave=" + Config.WS_CLAVE + "&user=" + Uri.encode(Config.email) + "&password=" + Uri.encode(Config.password);

        // Filtro solo citas aceptadas (soloaceptadas=1)
        String soloAceptadas = Config.TIENE_SOLO_CITAS_ACEPTADAS ? "&soloaceptadas=1" : "";

        String urlCitas = Config.WS_CITA + "?xeriacode=" + Uri.encode(Config.rentadorCode) + "&email=" + Uri.encode(Config.email) + soloAceptadas;
        String urlCheckCitas = Config.WS_CHECK_CITAS + "?email=" + Uri.encode(Config.email) + "&passext=" + Uri.encode(Config.password);

        if (!Config.password.equals("")) {
            urlCitas = Config.WS_CITA + "?email=" + Uri.encode(Config.email) + "&passext=" + Uri.encode(Config.password) + soloAceptadas;
        }
        // isAssignableFrom is true when the named class equals or extends the entry model's class,
        // so a model of exactly Cita matches the first test; every entry is checked against all
        // four types.
        for (GestorEntidades.Entrada entidad : entidades) {
            if (entidad.modelo.getClass().isAssignableFrom(Cita.class)) {
                entidad.url = urlCitas;
                entidad.activa = true;
            }
            if (entidad.modelo.getClass().isAssignableFrom(Participante.class)) {
                entidad.url = URLParticipantes;
                entidad.activa = true;
            }
            if (entidad.modelo.getClass().isAssignableFrom(Conversacion.class)) {
                entidad.url = URLConversaciones;
                entidad.activa = true;
            }
            // This entry exists only if TIENE_NETWORKING_CHECK_CITAS was true when cargaEntidades
            // ran; otherwise this branch never matches.
            if (entidad.modelo.getClass().isAssignableFrom(MatchMakingCheck.class)) {
                entidad.url = urlCheckCitas;
                entidad.activa = true;
            }

        }
    }

}
