/*
 * Keeps the filter values of a per-form production time series report in a mutable bean whose
 * accessors, toString and no-arg constructor come from Lombok. The HasUsuario, HasEstado,
 * HasMunicipio and HasUnidadeSaude getters are answered from the stored display names. The
 * VirtualFactSelector lookups read the id fields and the dynamic-selector map. The nested
 * NivelDetalhe gives each breakdown level its label and the name of its identifying code.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import br.gov.alnovex.report.common.api.consolidado.TipoProducao;
import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;
import br.ufsc.bridge.metafy.Metafy;
import br.ufsc.bridge.report.api.HasEstado;
import br.ufsc.bridge.report.api.HasMunicipio;
import br.ufsc.bridge.report.api.HasUnidadeSaude;
import br.ufsc.bridge.report.api.HasUsuario;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Filter for the production time series of one per-form report: the months of the period, the
 * place, team and professional filters, and the level of detail the series is broken down by.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@Metafy
public class RelatorioProducaoSerieHistoricaSeletor implements HasUsuario, HasEstado, HasMunicipio,
    HasUnidadeSaude, VirtualFactSelector {
  private DataPeriodoSeletor periodo;
  private NivelDetalhe nivelDetalhe;
  private NivelDetalhe nivelDetalheGroup1;
  private NivelDetalhe nivelDetalheGroup2;
  /**
   * The three flags are boxed but start as false, so a newly built selector has them off rather
   * than null; a setter can still put null back.
   */
  private Boolean filtraNivelDetalhe = false;
  private Boolean filtraMunicipio = false;
  private Boolean filtraUnidadeSaude = false;
  private Long idDimMunicipio;
  private Long idDimUnidadeSaude;
  private Long idDimEquipe;
  /**
   * Unlike the other ids this is a list, so more than one professional can be chosen at once.
   */
  private List<Long> idDimProfissional;
  private Long idDimCbo;
  private String nomeUnidadeFederacao;
  private String municipioNome;
  private String unidadeSaudeNome;
  private String equipeNome;
  private String usuarioNome;
  private String profissionalNomeComCns;
  private String cboNome;
  private String grupoCboIdentificador;
  private String grupoCboDescricao;
  private TipoProducao tipoProducao;
  /**
   * Starts as an empty map, so dynamicSelectorValueOf has a map to read unless the setter replaces
   * it with null.
   */
  private Map<DynamicSelector<?>, List<?>> dynamicSeletors = new HashMap<>();
  private Collection<QuadroConfigDynamicSeletorsDTO> descricaoSeletores;

  /**
   * The four overrides below exist because the interface getter names differ from the field names
   * (for example getNomeEstado reads nomeUnidadeFederacao), so the Lombok getters alone would not
   * satisfy the interfaces.
   */
  @Override
  public String getNomeEstado() {
    return nomeUnidadeFederacao;
  }

  @Override
  public String getNomeMunicipio() {
    return municipioNome;
  }

  @Override
  public String getNomeUsuario() {
    return usuarioNome;
  }

  @Override
  public String getNomeUnidadeSaude() {
    return unidadeSaudeNome;
  }

  /**
   * The unchecked cast relies on each DynamicSelector<T> key holding a List<T>. The map's wildcard
   * type cannot enforce this, so a mismatched list only fails when an element is read. A selector
   * with no entry gives an empty list, so callers can iterate without a null check.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T> List<T> dynamicSelectorValueOf(DynamicSelector<T> dynamicSelector) {
    List<T> list = (List<T>) dynamicSeletors.get(dynamicSelector);
    return list == null ? Collections.emptyList() : list;
  }

  /**
   * What a row of the series stands for, with the name of the code that identifies it (null when
   * the description alone identifies it).
   */
  public enum NivelDetalhe {
    MUNICIPIO("Município", "IBGE"),
    UNIDADE_SAUDE("Unidade de saúde", "CNES"),
    EQUIPE("Equipe", "INE"),
    PROFISSIONAL("Profissional", "CNS"),
    /**
     * The only level without a code name, so getDescricaoCodigo returns null here and callers
     * printing the code must handle that.
     */
    CATEGORIA_PROFISSIONAL("Categoria profissional", null);

    private final String descricao;
    private final String descricaoCodigo;

    NivelDetalhe(String descricao, String descricaoCodigo) {
      this.descricao = descricao;
      this.descricaoCodigo = descricaoCodigo;
    }

    public String getDescricao() {
      return descricao;
    }

    public String getDescricaoCodigo() {
      return descricaoCodigo;
    }
  }
}
