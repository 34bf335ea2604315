/*
 * Carries the filters and options for a consolidated report request: report type, municipality,
 * health unit and team with their descriptions, a start and end month and year, start and end
 * values held as longs, a list of team ids, a CSV flag and the requesting user. Besides plain
 * getters and setters it supplies names for the user, state, municipality and health unit. The
 * first two names are read from the user principal and the last two from stored descriptions.
 * cloneInstance builds a new form from a subset of the fields.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.Metafy;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.report.api.HasEstado;
import br.ufsc.bridge.report.api.HasMunicipio;
import br.ufsc.bridge.report.api.HasUnidadeSaude;
import br.ufsc.bridge.report.api.HasUsuario;

import java.util.List;

@Metafy
public class RelatorioConsolidadoForm implements HasUsuario, HasEstado, HasMunicipio, HasUnidadeSaude {

    /**
     * The form never compares tipoRelatorio with these constants, so nothing here keeps it to 1 or
     * 2.
     */
    public static final Long TIPO_RELATORIO_EXTRATO = 1L;
    public static final Long TIPO_RELATORIO_HISTORICO = 2L;

    /**
     * Starts as false rather than null, so getCsv returns false until set; setCsv(null) still
     * stores null.
     */
    private Boolean csv = false;
    private Long tipoRelatorio;
    private Long idMunicipio;
    private String descricaoMunicipio;
    private Long idUnidadeSaude;
    private String descricaoUnidadeSaude;
    private Long idEquipe;
    private String descricaoEquipe;
    private Integer mesInicial;
    private Integer anoInicial;
    private Integer mesFinal;
    private Integer anoFinal;
    /**
     * Set independently of the month and year fields; nothing in this class keeps the two in
     * agreement.
     */
    private Long longDateInicial;
    private Long longDateFinal;
    private UserPrincipal userData;
    private List<Long> idsEquipesVinculadasMaisIdEquipePrincipal;

    /**
     * Copies the report type, ids, months, years, long dates, user and team list into a new form.
     * The csv flag and the three description fields are not copied, so the copy has csv false and
     * null descriptions. userData and the list are passed by reference, so adding to the list
     * through one form changes it for both.
     */
    public RelatorioConsolidadoForm cloneInstance() {
        final RelatorioConsolidadoForm form = new RelatorioConsolidadoForm();
        form.setTipoRelatorio(tipoRelatorio);
        form.setIdMunicipio(idMunicipio);
        form.setIdUnidadeSaude(idUnidadeSaude);
        form.setIdEquipe(idEquipe);
        form.setMesInicial(mesInicial);
        form.setAnoInicial(anoInicial);
        form.setMesFinal(mesFinal);
        form.setAnoFinal(anoFinal);
        form.setLongDateInicial(longDateInicial);
        form.setLongDateFinal(longDateFinal);
        form.setUserData(userData);
        form.setIdsEquipesVinculadasMaisIdEquipePrincipal(idsEquipesVinculadasMaisIdEquipePrincipal);
        return form;
    }

    /**
     * Follows userData to its user, so it throws NullPointerException if userData is unset;
     * getNomeEstado does the same.
     */
    public String getNomeUsuario() {
        return userData.getUsuario().getNome();
    }

    public String getNomeEstado() {
        return userData.getAcesso().getUfNome();
    }

    /**
     * Returns the stored description as is; it is not looked up from idMunicipio.
     */
    public String getNomeMunicipio() {
        return descricaoMunicipio;
    }

    /**
     * Goes through the getter, so it returns whatever setDescricaoUnidadeSaude stored, null
     * included.
     */
    public String getNomeUnidadeSaude() {
        return getDescricaoUnidadeSaude();
    }

    public Boolean getCsv() {
        return csv;
    }

    public Long getTipoRelatorio() {
        return tipoRelatorio;
    }

    public Long getIdMunicipio() {
        return idMunicipio;
    }

    public String getDescricaoMunicipio() {
        return descricaoMunicipio;
    }

    public Long getIdUnidadeSaude() {
        return idUnidadeSaude;
    }

    public String getDescricaoUnidadeSaude() {
        return descricaoUnidadeSaude;
    }

    public Long getIdEquipe() {
        return idEquipe;
    }

    public String getDescricaoEquipe() {
        return descricaoEquipe;
    }

    public Integer getMesInicial() {
        return mesInicial;
    }

    public Integer getAnoInicial() {
        return anoInicial;
    }

    public Integer getMesFinal() {
        return mesFinal;
    }

    public Integer getAnoFinal() {
        return anoFinal;
    }

    public Long getLongDateInicial() {
        return longDateInicial;
    }

    public Long getLongDateFinal() {
        return longDateFinal;
    }

    public UserPrincipal getUserData() {
        return userData;
    }

    public List<Long> getIdsEquipesVinculadasMaisIdEquipePrincipal() {
        return idsEquipesVinculadasMaisIdEquipePrincipal;
    }

    public void setCsv(final Boolean csv) {
        this.csv = csv;
    }

    public void setTipoRelatorio(final Long tipoRelatorio) {
        this.tipoRelatorio = tipoRelatorio;
    }

    public void setIdMunicipio(final Long idMunicipio) {
        this.idMunicipio = idMunicipio;
    }

    public void setDescricaoMunicipio(final String descricaoMunicipio) {
        this.descricaoMunicipio = descricaoMunicipio;
    }

    public void setIdUnidadeSaude(final Long idUnidadeSaude) {
        this.idUnidadeSaude = idUnidadeSaude;
    }

    public void setDescricaoUnidadeSaude(final String descricaoUnidadeSaude) {
        this.descricaoUnidadeSaude = descricaoUnidadeSaude;
    }

    public void setIdEquipe(final Long idEquipe) {
        this.idEquipe = idEquipe;
    }

    public void setDescricaoEquipe(final String descricaoEquipe) {
        this.descricaoEquipe = descricaoEquipe;
    }

    public void setMesInicial(final Integer mesInicial) {
        this.mesInicial = mesInicial;
    }

    public void setAnoInicial(final Integer anoInicial) {
        this.anoInicial = anoInicial;
    }

    public void setMesFinal(final Integer mesFinal) {
        this.mesFinal = mesFinal;
    }

    public void setAnoFinal(final Integer anoFinal) {
        this.anoFinal = anoFinal;
    }

    public void setLongDateInicial(final Long longDateInicial) {
        this.longDateInicial = longDateInicial;
    }

    public void setLongDateFinal(final Long longDateFinal) {
        this.longDateFinal = longDateFinal;
    }

    public void setUserData(final UserPrincipal userData) {
        this.userData = userData;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list show through this
     * form.
     */
    public void setIdsEquipesVinculadasMaisIdEquipePrincipal(final List<Long> idsEquipesVinculadasMaisIdEquipePrincipal) {
        this.idsEquipesVinculadasMaisIdEquipePrincipal = idsEquipesVinculadasMaisIdEquipePrincipal;
    }
}
