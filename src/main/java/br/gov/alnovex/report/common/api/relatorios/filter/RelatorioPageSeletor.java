/*
 * Carries paging plus report filter criteria: location codes, ids, report types, a date range and
 * scope flags, all exposed through Lombok accessors. The has* checks tell callers which criteria
 * were supplied, but their tests differ: most only reject null, while a few also reject empty or
 * blank values.
 */
package br.gov.alnovex.report.common.api.relatorios.filter;

import br.gov.braretro.common.listing.BasePageSeletor;

import com.performer.util.StringUtils;

import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class RelatorioPageSeletor extends BasePageSeletor {

  private String siglaUf;
  private String codigoIBGE;
  private String unidadeSaudeCnes;
  private String codigoINE;
  private String nomeEquipe;
  private String nomeGrupo;
  private String solicitadoAvaliado;
  private String microarea;

  private Long unidadeSaudeId;
  private Long municipioId;
  private Long equipeId;

  private List<Long> tiposRelatorio;
  private Long tipoRelatorioPrimario;
  private Long tipoRelatorioSecundario;

  private Date dataInicio;
  private Date dataFim;

  private Boolean todosMunicipios;
  private Boolean todasUnidadesSaude;
  private Boolean todosInes;
  private Boolean todosMicroareas;
  private Boolean agruparMicroarea;
  private Boolean filtraUnidadeSaude;
  private Boolean filtraMunicipio;
  private Boolean filtraIne;
  private Boolean filtraMicroarea;

  private Long lotacaoRelatorioId;

  /**
   * Rejects null and "", but a whitespace-only CNES counts as present, unlike hasMicroarea.
   */
  public boolean hasUnidadeSaudeCnes() {
    return unidadeSaudeCnes != null && !unidadeSaudeCnes.isEmpty();
  }

  /**
   * Null check only: an empty string still returns true, as with hasCodigoINE, hasNomeEquipe and
   * hasCodigoIBGE.
   */
  public boolean hasSiglaUf() {
    return siglaUf != null;
  }

  public boolean hasCodigoINE() {
    return codigoINE != null;
  }

  public boolean hasNomeEquipe() {
    return nomeEquipe != null;
  }

  public boolean hasCodigoIBGE() {
    return codigoIBGE != null;
  }

  /**
   * Blank check: null, "" and "  " all return false.
   */
  public boolean hasMicroarea() {
    return StringUtils.isNotBlank(microarea);
  }

  public boolean hasTodosMunicipios() {
    return todosMunicipios != null;
  }

  public boolean hasTodasUnidadesSaude() {
    return todasUnidadesSaude != null;
  }

  public boolean hasTodosInes() {
    return todosInes != null;
  }

  public boolean hasTodosMicroareas() {
    return todosMicroareas != null;
  }

  public boolean hasAgruparMicroarea() {
    return agruparMicroarea != null;
  }

  public boolean hasIdUnidadeSaude() {
    return unidadeSaudeId != null;
  }

  public boolean hasIdEquipe() {
    return equipeId != null;
  }

  public boolean hasIdMunicipio() {
    return municipioId != null;
  }

  /**
   * An empty list counts as absent, just like null.
   */
  public boolean hasTiposRelatorio() {
    return tiposRelatorio != null && !tiposRelatorio.isEmpty();
  }

  public boolean hasTipoRelatorioPrimario() {
    return tipoRelatorioPrimario != null;
  }

  public boolean hasTipoRelatorioSecundario() {
    return tipoRelatorioSecundario != null;
  }

  public boolean hasNomeGrupo() {
    return !StringUtils.isBlank(nomeGrupo);
  }

  /**
   * Both bounds are required; one date alone returns false.
   */
  public boolean hasDataInicioEDataFim() {
    return dataInicio != null && dataFim != null;
  }

  public boolean hasLotacaoRelatorioId() {
    return lotacaoRelatorioId != null;
  }
}
