/*
 * Carries the filters of a report request: the requested quadros, dimension ids for municipality,
 * unit, team, professionals and CBO, an optional period, and the display names that go with them.
 * The Has* getters return the stored names under the names those interfaces use. Dynamic selectors
 * map each selector to its chosen values, which are read back through a typed lookup.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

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

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@Metafy
public class RelatorioFichaSeletor implements HasUsuario, HasEstado, HasMunicipio,
    HasUnidadeSaude, VirtualFactSelector {
  private List<String> quadros;
  private Long atorPapelId;
  private Long idDimMunicipio;
  private Long idDimUnidadeSaude;
  private Long idDimEquipe;
  private List<Long> idDimProfissional;
  private Long idDimCbo;
  private DataPeriodoSeletor periodo;
  /**
   * Without Builder.Default the builder would leave this null and ignore the false initializer.
   */
  @Builder.Default
  private Boolean dataPeriodo = false;
  private String nomeUnidadeFederacao;
  private String codigoIbge;
  private String municipioNome;
  private String cnes;
  private String unidadeSaudeNome;
  private String ine;
  private String equipeNome;
  private String usuarioNome;
  private String profissionalNomeComCns;
  private String profissionalNome;
  private String profissionalCns;
  private String cboNome;
  private String grupoCboIdentificador;
  private String grupoCboDescricao;
  private List<Long> idsEquipePrincipalMaisEquipesVinculadas;
  private PainelFichasQuadroTypes type;
  /**
   * For the same reason, selectors made with the builder start with an empty mutable map, so
   * lookups and puts need no null check.
   */
  @Builder.Default
  private Map<DynamicSelector<?>, List<?>> dynamicSeletors = new HashMap<>();
  private Collection<QuadroConfigDynamicSeletorsDTO> descricaoSeletores;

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

  // Values chosen for the given selector, or an empty list when none were set.
  public <T> List<T> dynamicSelectorValueOf(DynamicSelector<T> dynamicSelector) {
    // This is an unchecked cast that takes the element type from the key's type parameter. The
    // list stored under a DynamicSelector<T> must therefore hold T values, or a later read fails
    // with ClassCastException.
    List<T> list = (List<T>) dynamicSeletors.get(dynamicSelector);
    if (null == list) {
      // A missing key gives the shared immutable empty list, so callers must not add to the
      // result.
      list = Collections.emptyList();
    }
    return list;
  }
}
