/*
 * Lists the built-in profiles, each with a display name, a flag saying whether it belongs to a
 * municipality or to the installation, and the role type it applies to. Three static helpers pick
 * subsets: one by the municipal flag, one by its negation, and one fixed hand-picked list.
 */
package br.ufsc.bridge.pec.model.perfil;

import br.ufsc.bridge.pec.model.papel.TipoAtorPapel;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum PerfilPadrao {
    /**
     * Perfil stores these by constant name, so renaming one would no longer match rows already
     * saved.
     */
    ACE("ACE - AGENTE DE COMBATE ÀS ENDEMIAS", true, TipoAtorPapel.LOTACAO),
    ACS("ACS - AGENTE COMUNITÁRIO DE SAÚDE", true, TipoAtorPapel.LOTACAO),
    ADMINISTRADOR_MUNICIPAL("ADMINISTRADOR MUNICIPAL", false, TipoAtorPapel.ADMINISTRADOR_MUNICIPAL),
    ASB("ASB - AUXILIAR DE SAÚDE BUCAL", true, TipoAtorPapel.LOTACAO),
    AUXILIAR_TECNICO_ENFERMAGEM_AD("AUXILIAR OU TÉCNICO DE ENFERMAGEM AD", true, TipoAtorPapel.LOTACAO),
    AUXILIAR_TECNICO_ENFERMAGEM("AUXILIAR OU TÉCNICO DE ENFERMAGEM", true, TipoAtorPapel.LOTACAO),
    CIRURGIAO_DENTISTA("CIRURGIÃO DENTISTA", true, TipoAtorPapel.LOTACAO),
    COORDENADOR_AD("COORDENADOR AD", true, TipoAtorPapel.LOTACAO),
    COORDENADOR_UBS("COORDENADOR DA UBS", true, TipoAtorPapel.LOTACAO),
    DIGITADOR("DIGITADOR", true, TipoAtorPapel.LOTACAO),
    ENFERMEIRO_AD("ENFERMEIRO AD", true, TipoAtorPapel.LOTACAO),
    ENFERMEIRO("ENFERMEIRO", true, TipoAtorPapel.LOTACAO),
    ESCUTA_INICIAL("ESCUTA INICIAL", true, TipoAtorPapel.LOTACAO),
    FARMACEUTICO("FARMACÊUTICO", true, TipoAtorPapel.LOTACAO),
    GESTOR_ESTADUAL("GESTOR ESTADUAL", false, TipoAtorPapel.GESTOR_ESTADUAL),
    GESTOR_MUNICIPAL("GESTOR MUNICIPAL", true, TipoAtorPapel.GESTOR_MUNICIPAL),
    INSTALADOR("INSTALADOR", false, TipoAtorPapel.ADMINISTRADOR_GERAL),
    MEDICO_AD("MÉDICO AD", true, TipoAtorPapel.LOTACAO),
    MEDICO("MÉDICO", true, TipoAtorPapel.LOTACAO),
    OUTRO_PROF_NIVEL_MEDIO_TECNICO_AD("OUTRO PROF. NÍVEL MÉDIO/TÉCNICO AD", true, TipoAtorPapel.LOTACAO),
    OUTRO_PROF_NIVEL_MEDIO_TECNICO("OUTRO PROF. NÍVEL MÉDIO/TÉCNICO", true, TipoAtorPapel.LOTACAO),
    OUTRO_PROF_NIVEL_SUPERIOR_AD("OUTRO PROF. NÍVEL SUPERIOR AD", true, TipoAtorPapel.LOTACAO),
    OUTRO_PROF_NIVEL_SUPERIOR("OUTRO PROF. NÍVEL SUPERIOR", true, TipoAtorPapel.LOTACAO),
    OUTROS_PROF_NIVEL_SUPERIOR_NASF("OUTROS PROFISSIONAIS DE NÍVEL SUPERIOR NASF", true, TipoAtorPapel.LOTACAO),
    RECEPCAO("RECEPÇÃO", true, TipoAtorPapel.LOTACAO),
    TSB("TSB - TÉCNICO DE SAÚDE BUCAL", true, TipoAtorPapel.LOTACAO),

    /**
     * These five are exactly the constants that getPerfisIndigenas returns.
     */
    COORDENADOR_SI("COORDENADOR SI", true, TipoAtorPapel.LOTACAO),
    DIGITADOR_SI("DIGITADOR SI", true, TipoAtorPapel.LOTACAO),
    ACSI("ACSI - AGENTE COMUNITÁRIO DE SAÚDE INDÍGENA", true, TipoAtorPapel.LOTACAO),
    CADASTRO_SI("CADASTRO SI", true, TipoAtorPapel.LOTACAO),
    EDICAO_ALDEADO("EDIÇÃO ALDEADO", true, TipoAtorPapel.LOTACAO),

    ASB_CEO("ASB CEO - AUXILIAR DE SAÚDE BUCAL CEO", true, TipoAtorPapel.LOTACAO),
    CIRURGIAO_DENTISTA_CEO("CIRURGIÃO DENTISTA CEO", true, TipoAtorPapel.LOTACAO),
    COORDENADOR_CEO("COORDENADOR DO CEO", true, TipoAtorPapel.LOTACAO),
    TSB_CEO("TSB CEO - TÉCNICO DE SAÚDE BUCAL CEO", true, TipoAtorPapel.LOTACAO),

    /**
     * The lone semicolon ends the constant list, so new constants can be added above it without
     * touching other lines.
     */
    ;

    private String nome;
    private boolean municipal;
    private TipoAtorPapel tipoPerfil;

    /**
     * Keeps declaration order; of the 35 constants, all but ADMINISTRADOR_MUNICIPAL,
     * GESTOR_ESTADUAL and INSTALADOR pass, giving 32.
     */
    public static List<PerfilPadrao> getPerfisMunicipais() {
        return Arrays.stream(PerfilPadrao.values()).filter(PerfilPadrao::isMunicipal).collect(Collectors.toList());
    }

    /**
     * The complement of getPerfisMunicipais, so each constant lands in exactly one of the two
     * lists; here it returns those three, in declaration order.
     */
    public static List<PerfilPadrao> getPerfisInstalacao() {
        return Arrays.stream(PerfilPadrao.values()).filter(p -> !p.isMunicipal()).collect(Collectors.toList());
    }

    /**
     * Fixed list in this order, not derived from the flags, so a new constant of this kind has to
     * be added here by hand; List.of makes the result unmodifiable.
     */
    public static List<PerfilPadrao> getPerfisIndigenas() {
        return List.of(ACSI, CADASTRO_SI, DIGITADOR_SI, EDICAO_ALDEADO, COORDENADOR_SI);
    }

    PerfilPadrao(final String nome, final boolean municipal, final TipoAtorPapel tipoPerfil) {
        this.nome = nome;
        this.municipal = municipal;
        this.tipoPerfil = tipoPerfil;
    }

    public String getNome() {
        return this.nome;
    }

    public boolean isMunicipal() {
        return this.municipal;
    }

    /**
     * All but four constants map to LOTACAO; the exceptions are ADMINISTRADOR_MUNICIPAL,
     * GESTOR_ESTADUAL, GESTOR_MUNICIPAL and INSTALADOR, and of these only GESTOR_MUNICIPAL is also
     * municipal.
     */
    public TipoAtorPapel getTipoPerfil() {
        return this.tipoPerfil;
    }
}
