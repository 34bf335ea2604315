/*
 * Holds the filter for a consolidated panel report: a list of quadro strings, dimension ids for
 * municipality, health unit, team, professional and CBO, a date period, and display names for
 * those choices. Lombok supplies getters and setters for every field. The four explicit getters
 * satisfy the Has* interfaces by returning the matching name fields.
 */
package br.gov.alnovex.report.common.api.painelquadros;

import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;
import br.ufsc.bridge.metafy.Metafy;
import br.ufsc.bridge.report.api.HasEstado;
import br.ufsc.bridge.report.api.HasMunicipio;
import br.ufsc.bridge.report.api.HasUnidadeSaude;
import br.ufsc.bridge.report.api.HasUsuario;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Metafy
public class BaseRelatorioConsolidadoSeletor implements HasUsuario, HasEstado, HasMunicipio, HasUnidadeSaude {
	private List<String> quadros;

	private Long idDimMunicipio;
	private Long idDimUnidadeSaude;
	private Long idDimEquipe;
	private Long idDimProfissional;
	private Long idDimCbo;
	private DataPeriodoSeletor periodo;

	private String nomeUnidadeFederacao;
	private String codigoIbge;
	private String municipioNome;
	private String cnes;
	private String unidadeSaudeNome;
	private String ine;
	private String equipeNome;
	private String usuarioNome;
	private String profissionalNome;
	private String cboNome;

	/**
	 * The interface getter names differ from the field names, so these overrides map them; for
	 * example, getNomeEstado reads nomeUnidadeFederacao.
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
}
