/*
 * Groups CBO codes by professional group. The GrupoCbo enum gives each group a numeric identifier
 * and a display description. A static map, filled once when the class loads, links each constant
 * to its list of codes, and getCboByGrupo is the only way to read that map.
 */
package br.gov.alnovex.report.business.impl.etl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelatorioGrupoCboMapping {

    /**
     * Identifiers are explicit and differ from the ordinal: ASB has ordinal 0 but identifier 1,
     * ACS has ordinal 1 but identifier 3, and no constant uses 2. Code that stores or compares
     * groups by number must use getIdentificador, not ordinal().
     */
    public enum GrupoCbo {
        ASB(1, "ASB - AUXILIAR DE SAÚDE BUCAL"),
        ACS(3, "ACS - AGENTE COMUNITÁRIO DE SAÚDE"),
        ACE(4, "ACE - AGENTE DE COMBATE ÀS ENDEMIAS"),
        AUXILIAR_OU_TECNICO_ENFERMAGEM(5, "AUXILIAR OU TÉCNICO DE ENFERMAGEM"),
        TSB(6, "TSB - TÉCNICO DE SAÚDE BUCAL"),
        DIGITADOR(7, "DIGITADOR"),
        ENFERMEIRO(8, "ENFERMEIRO"),
        MEDICO(9, "MÉDICO"),
        CIRURGIAO_DENTISTA(10, "CIRURGIÃO DENTISTA"),
        OUTRO_PROF_NIVEL_MEDIO_TECNICO(11, "OUTRO PROF. NÍVEL MÉDIO/TÉCNICO"),
        OUTRO_PROF_NIVEL_SUPERIOR(12, "OUTRO PROF. NÍVEL SUPERIOR"),
        COORDENADOR_UBS(13, "COORDENADOR DA UBS")
        ;

        private Integer identificador;
        private String descricao;

        GrupoCbo(final Integer identificador, final String descricao) {
            this.identificador = identificador;
            this.descricao = descricao;
        }

        public Integer getIdentificador() {
            return identificador;
        }

        public String getDescricao() {
            return descricao;
        }
    }

    /**
     * Uses double-brace initialization: an anonymous HashMap subclass whose instance initializer
     * runs the puts. Each of the twelve constants gets exactly one entry. Codes are six-character
     * strings, some containing letters, so they cannot be held as numbers. Lists from
     * Arrays.asList are fixed-size, so add or remove on them throws UnsupportedOperationException.
     */
    private static Map<GrupoCbo,List<String>> mapping = new HashMap<GrupoCbo,List<String>>(){
      {
          put(GrupoCbo.ACE, Arrays.asList("515140", "5151F1"));
          put(GrupoCbo.ACS, Arrays.asList("515105", "352210", "515130", "515125", "515310", "515120", "322255"));
          put(GrupoCbo.ASB, Arrays.asList("322415", "322430"));
          put(GrupoCbo.AUXILIAR_OU_TECNICO_ENFERMAGEM, Arrays.asList("322205", "515110", "322230", "322250", "322235", "322240", "324210", "322245", "322210", "322215", "322220", "322225"));
          put(GrupoCbo.CIRURGIAO_DENTISTA, Arrays.asList("223204","223208","223280","223284","223212","223216","223220","223224","223228","223276","223288","223232","223236","223240","223244","223248","223252","223256","223260","223264","223268","223272","223293"));
          put(GrupoCbo.DIGITADOR, Arrays.asList("412110"));
          put(GrupoCbo.ENFERMEIRO, Arrays.asList("223505", "223565", "223520", "223525", "223530", "223535", "223540", "223545", "223550", "223555", "223560", "223510", "223515", "223580", "2235C3"));
          put(GrupoCbo.MEDICO, Arrays.asList("225105", "225110", "225148", "225151", "225115", "225290", "225122", "225120", "225210", "225295", "225215", "225220", "225225", "225230", "225235", "225240", "225305", "225125", "225280", "225142", "225130", "225135", "225140", "225203", "225310", "225145", "225150", "225315", "225320", "225155", "225160", "225165", "225170", "225175", "225180", "225250", "225185", "225340", "225345", "225195", "225103", "225106", "225255", "225109", "225260", "225350", "225112", "225118", "225265", "225121", "225270", "225275", "225325", "225335", "225124", "225127", "225133", "225330", "2231F9", "2231A2", "2231F8", "225136", "225139", "225285", "225154", "2231A1", "2231G1", "223150", "225355"));
          put(GrupoCbo.OUTRO_PROF_NIVEL_MEDIO_TECNICO, Arrays.asList("2236I1","325105","223705","325205","325115","325110","325210"));
          put(GrupoCbo.OUTRO_PROF_NIVEL_SUPERIOR, Arrays.asList("251605", "515305", "223405","223415","223425","223410","223445","223430", "223650", "223605", "223660", "223655", "223635", "223630", "223810", "223840", "223815", "223830", "226305", "251545", "223710", "239415", "2241E1", "224140", "234410", "251550", "251555", "251510", "251515", "251540", "251535", "251505", "251520", "251525", "251530", "239425", "1312C1", "223905", "224105", "223640", "223645", "223625", "223820", "223825", "223835", "223845", "224110", "223910", "131220"));
          put(GrupoCbo.TSB, Arrays.asList("322405", "322425"));
          put(GrupoCbo.COORDENADOR_UBS, Arrays.asList("131205", "131210"));

      }
    };

    /**
     * Returns the stored list itself rather than a copy, so every caller shares it, and setting an
     * element changes what later lookups see. A null argument returns null, because HashMap
     * accepts a null key and none is put here.
     */
    public static List<String> getCboByGrupo(GrupoCbo grupoCbo){
        return mapping.get(grupoCbo);
    }
}
