/*
 * Checks how Config builds the start menu and the entity registry from its public static settings,
 * using the Robolectric application as context. Those settings are shared statics, so every
 * non-final public field is saved before each test and written back after it, and app is replaced
 * with a blank App so earlier values cannot leak in. Helpers find a menu option by name or a
 * registry entry by model class, and the entry lookup fails with an AssertionError naming the
 * class when none matches.
 */
package es.rentador.interihotelbarcelona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import es.rentador.interihotelbarcelona.model.App;
import es.rentador.interihotelbarcelona.model.Cita;
import es.rentador.interihotelbarcelona.model.Evento;
import es.rentador.interihotelbarcelona.model.GestorEntidades;
import es.rentador.interihotelbarcelona.model.Meteo;
import es.rentador.interihotelbarcelona.model.Producto;
import es.rentador.interihotelbarcelona.model.networking.Conversacion;
import es.rentador.interihotelbarcelona.model.networking.MatchMakingCheck;
import es.rentador.interihotelbarcelona.model.networking.Participante;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    /**
     * Keyed by Field so restaura can write each value back through reflection; final fields are
     * left out because setting them would throw.
     */
    private final Map<Field, Object> guardados = new HashMap<>();
    private Context contexto;

    @Before
    public void guarda() throws Exception {
        // getFields returns only public fields, so private state in Config is neither saved nor
        // restored by this loop.
        for (Field campo : Config.class.getFields()) {
            if (!Modifier.isFinal(campo.getModifiers())) {
                // A null target reads the static value.
                guardados.put(campo, campo.get(null));
            }
        }
        // Replaced after the snapshot, so the original app is the one restaura puts back.
        Config.app = new App();
        contexto = RuntimeEnvironment.getApplication();
    }

    @After
    public void restaura() throws Exception {
        for (Map.Entry<Field, Object> guardado : guardados.entrySet()) {
            guardado.getKey().set(null, guardado.getValue());
        }
    }

    /**
     * Collects option names in menu order and is rebuilt on each call, so it always reflects the
     * latest cargaOpcionesMenu.
     */
    private List<String> nombres() {
        List<String> nombres = new ArrayList<>();
        for (OpcionMenu opcion : Config.opcionesMenu) {
            nombres.add(opcion.nombre);
        }
        return nombres;
    }

    private OpcionMenu opcion(String nombre) {
        // An unknown name gives indexOf -1, so get throws IndexOutOfBoundsException instead of a
        // readable assertion.
        return Config.opcionesMenu.get(nombres().indexOf(nombre));
    }

    private GestorEntidades.Entrada entrada(Class<?> modelo) {
        for (GestorEntidades.Entrada entrada : GestorEntidades.entidades) {
            // Compares exact runtime classes, so a subclass instance does not match, and the first
            // matching entry wins.
            if (entrada.modelo.getClass() == modelo) {
                return entrada;
            }
        }
        throw new AssertionError(modelo.getSimpleName());
    }

    /**
     * With default flags, the menu holds eleven options in a fixed order and Plano opens
     * PlanoActivity. Under Robolectric's default English locale, Ficha takes URLFichaEn; after
     * switching to es and rebuilding, it takes URLFicha.
     */
    @Test
    public void menuPorDefectoEnSuOrdenYFichaPorIdioma() {
        Config.app.URLFicha = "https://ejemplo.es/ficha";
        Config.app.URLFichaEn = "https://ejemplo.es/en/ficha";
        Config.cargaOpcionesMenu(contexto);
        assertEquals(Arrays.asList("Inicio", "Ficha", "Conferencias", "Ponentes", "Expositores", "MiAgenda",
                "Plano", "Redes", "Mensajes", "Docs", "Configuracion"), nombres());
        assertEquals(PlanoActivity.class, opcion("Plano").clase);
        assertEquals("https://ejemplo.es/en/ficha", opcion("Ficha").url);

        // Changes the application's resource configuration, so the rebuilt menu sees the language
        // es.
        RuntimeEnvironment.setQualifiers("es");
        Config.cargaOpcionesMenu(contexto);
        assertEquals("https://ejemplo.es/ficha", opcion("Ficha").url);
    }

    /**
     * With PLANO_IMAGEN set, Plano opens PlanoImagenActivity. Its url is URL_PLANO_IMAGEN while
     * app.URLPlano is null, and becomes app.URLPlano once that is set and the menu is rebuilt.
     */
    @Test
    public void planoComoImagen() {
        Config.PLANO_IMAGEN = true;
        Config.URL_PLANO_IMAGEN = "https://ejemplo.es/plano.png";
        Config.cargaOpcionesMenu(contexto);
        assertEquals(PlanoImagenActivity.class, opcion("Plano").clase);
        assertEquals("https://ejemplo.es/plano.png", opcion("Plano").url);

        Config.app.URLPlano = "https://ejemplo.es/app/plano.png";
        Config.cargaOpcionesMenu(contexto);
        assertEquals("https://ejemplo.es/app/plano.png", opcion("Plano").url);
    }

    /**
     * Turning on networking, profile and news inserts five consecutive options starting at
     * Networking; Conversaciones is flagged networking and Perfil carries nivel 1.
     */
    @Test
    public void networkingAnadeSusOpciones() {
        Config.TIENE_NETWORKING = true;
        Config.TIENE_PERFIL = true;
        Config.TIENE_NOVEDADES = true;
        Config.cargaOpcionesMenu(contexto);
        List<String> nombres = nombres();
        // A missing Networking option gives -1 here, so subList throws before the comparison runs.
        int inicio = nombres.indexOf("Networking");
        assertEquals(Arrays.asList("Networking", "Perfil", "Participantes", "Conversaciones", "Novedades"),
                nombres.subList(inicio, inicio + 5));
        assertTrue(opcion("Conversaciones").networking);
        assertEquals(1, opcion("Perfil").nivel);
    }

    /**
     * With empty email and password the registry still loads, but the Participante, Conversacion
     * and Cita entries stay inactive. The test also checks that the Meteo url2 is WS_METEO
     * followed by Barcelona, that Evento uses IdEvent as its id field and that Producto is not
     * prioritaria.
     */
    @Test
    public void entidadesSinUsuario() {
        Config.email = "";
        Config.password = "";
        Config.cargaEntidades(contexto);
        assertTrue(GestorEntidades.cargada);
        assertFalse(entrada(Participante.class).activa);
        assertFalse(entrada(Conversacion.class).activa);
        assertFalse(entrada(Cita.class).activa);
        assertEquals(Config.WS_METEO + "Barcelona", entrada(Meteo.class).url2);
        assertEquals("IdEvent", entrada(Evento.class).campoId);
        assertFalse(entrada(Producto.class).prioritaria);
    }

    /**
     * With credentials set, Participante becomes active and the Conversacion url carries them
     * encoded, with @ as %40 and the space as %20. Cita uses the code parameter by default and
     * switches to the password once login by password is on.
     */
    @Test
    public void entidadesConUsuarioYCitasPorCodigoOPassword() {
        Config.email = "ana@ejemplo.es";
        Config.password = "clave 1";
        Config.rentadorCode = "ABC";
        Config.cargaEntidades(contexto);
        assertTrue(entrada(Participante.class).activa);
        assertTrue(entrada(Conversacion.class).url.contains("user=ana%40ejemplo.es&password=clave%201"));
        // Worked example: rentadorCode ABC yields WS_CITA + ?xeriacode=ABC&email= followed by the
        // encoded email.
        assertEquals(Config.WS_CITA + "?xeriacode=ABC&email=ana%40ejemplo.es", entrada(Cita.class).url);

        Config.TIENE_LOGIN_CON_PASSWORD = true;
        Config.TIENE_SOLO_CITAS_ACEPTADAS = true;
        // A second cargaEntidades rebuilds the Cita url from scratch: passext replaces xeriacode
        // rather than joining it, and soloaceptadas=1 is appended last.
        Config.cargaEntidades(contexto);
        assertEquals(Config.WS_CITA + "?passext=clave%201&email=ana%40ejemplo.es&soloaceptadas=1", entrada(Cita.class).url);
        assertTrue(entrada(Cita.class).url.startsWith("https://"));
    }

    /**
     * Starts with no user and with appointment checking and only-accepted on. It then simulates
     * login by setting fields and calling actualizaEntidadesConLogin, without calling
     * cargaEntidades again.
     */
    @Test
    public void loginActivaLasEntidadesDelUsuario() {
        Config.email = "";
        Config.password = "";
        Config.TIENE_NETWORKING_CHECK_CITAS = true;
        Config.TIENE_SOLO_CITAS_ACEPTADAS = true;
        Config.cargaEntidades(contexto);

        Config.email = "ana@ejemplo.es";
        Config.rentadorCode = "ABC";
        // Email and code alone are enough to set the Cita url, and it still ends with
        // soloaceptadas=1.
        Config.actualizaEntidadesConLogin(contexto);
        assertEquals(Config.WS_CITA + "?xeriacode=ABC&email=ana%40ejemplo.es&soloaceptadas=1", entrada(Cita.class).url);

        Config.password = "clave";
        // Once a password is also set, all four user-bound entries must be active, use https and
        // carry the encoded email and the password.
        Config.actualizaEntidadesConLogin(contexto);
        for (Class<?> modelo : Arrays.asList(Cita.class, Participante.class, Conversacion.class, MatchMakingCheck.class)) {
            assertTrue(entrada(modelo).activa);
            // The url is passed as the failure message, so a mismatch prints the whole address.
            assertTrue(entrada(modelo).url, entrada(modelo).url.contains("ana%40ejemplo.es"));
            assertTrue(entrada(modelo).url, entrada(modelo).url.contains("clave"));
            assertTrue(entrada(modelo).url, entrada(modelo).url.startsWith("https://"));
        }
    }
}
