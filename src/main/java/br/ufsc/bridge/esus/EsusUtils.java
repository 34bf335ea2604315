/*
 * Holds static helpers: a deep copy made by a Gson JSON round trip, and an HTML line-broken
 * rewrite of dosage text used only for the fractioned frequency type.
 */
package br.ufsc.bridge.esus;

import br.gov.bradebex.esus.enums.TipoFrequenciaDbEnum;
import br.gov.bradebex.esus.model.res.receita.ReceitaTipoFrequencia;

import com.google.gson.Gson;

import java.util.Objects;

public class EsusUtils {

  private static final Gson gson = new Gson();

  /**
   * The copy is rebuilt from JSON, so only what Gson serializes survives; transient fields come
   * back at their defaults.
   */
  @SuppressWarnings("unchecked")
  public static <T> T cloneObject(T object, Class<T> clazz) {
    String json = gson.toJson(object);
    return (T) gson.fromJson(json, clazz);
  }

  /**
   * With frequency FRACIONADO, "1,5 cp, sendo: manhã e noite" becomes "1.5
   * cp,<br>&nbsp;Sendo:<br>&nbsp;manhã,<br>&nbsp;noite."; each rule replaces only its first match.
   */
  public static String formatPosologia(ReceitaTipoFrequencia frequencia, String posologia) {
    if (frequencia != null && Objects.equals(frequencia.getId(), TipoFrequenciaDbEnum.FRACIONADO.getId())) {
      return posologia
          .replaceFirst(",", ".")
          .replaceFirst(",(?!\\d)", ",<br>&nbsp;")
          .replaceFirst(":", ":<br>&nbsp;")
          .replaceFirst("\\bsendo\\b", "Sendo")
          .replaceFirst(" e", ",<br>&nbsp;")
          .concat(".");
    }
    return posologia;
  }

}
