/*
 * Builds the SINAN forms PDF in one read-only transaction. It refuses an empty row list before
 * touching the database, then loads the citizen and the health unit by the ids of the filter and
 * fails if either is absent. Next it sets the identification fields as named report parameters and
 * hands the rows over as the report's data source. Finally the cached Jasper generator renders the
 * bytes.
 */
package br.gov.bradebex.esus.pec.business.impl.user.sinan;

import br.gov.bradebex.esus.user.finalizaratendimento.SinanImpressaoFilter;
import br.gov.bradebex.esus.user.finalizaratendimento.detail.SinanNotificacaoRowItem;
import br.ufsc.bridge.pec.backend.report.repository.JasperCacheGenerator;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.data.exception.EntityNotFoundException;
import br.ufsc.bridge.pec.model.cidadao.Cidadao;
import br.ufsc.bridge.pec.model.unidadesaude.UnidadeSaude;
import br.ufsc.bridge.report.JasperGeneratorBuilder;
import br.ufsc.bridge.report.exception.JasperReportException;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Prints the SINAN notification forms (PDF) of a citizen attended at a health unit: the citizen's and
 * the unit's identification, the notifying professional, the attendance's date and one line per
 * notified disease.
 */
@Service
public class SinanNotificacaoServiceImpl {

	/**
	 * Template path given to JasperGeneratorBuilder.create; every form of the document is rendered
	 * from it.
	 */
	private static final String TEMPLATE = "/jasper/sinan/ficha_sinan";

	private final DAO dao;
	private final JasperCacheGenerator jasperCacheGenerator;

	public SinanNotificacaoServiceImpl(DAO dao, JasperCacheGenerator jasperCacheGenerator) {
		this.dao = dao;
		this.jasperCacheGenerator = jasperCacheGenerator;
	}

	@Transactional(readOnly = true)
	public byte[] loadImpressaoSinan(SinanImpressaoFilter filter, List<SinanNotificacaoRowItem> notificacoes)
			throws T10Exception, JasperReportException, EntityNotFoundException {
		// Checked first, so no lookup runs for a null or empty list.
		if (notificacoes == null || notificacoes.isEmpty()) {
			throw new T10Exception("Nenhuma notificação a imprimir");
		}
		// A null id skips the lookup and ends in the same not-found error as an id with no row;
		// the message then shows "null".
		Cidadao cidadao = filter.getCidadaoId() == null ? null : dao.find(Cidadao.class, filter.getCidadaoId());
		if (cidadao == null) {
			throw new EntityNotFoundException("Cidadão não encontrado: " + filter.getCidadaoId());
		}
		UnidadeSaude unidade = filter.getUnidadeId() == null ? null : dao.find(UnidadeSaude.class, filter.getUnidadeId());
		if (unidade == null) {
			throw new EntityNotFoundException("Unidade de saúde não encontrada: " + filter.getUnidadeId());
		}

		// Only the sex is guarded, because its description is read from a possibly null value; the
		// other getters pass through as they are, nulls included.
		JasperGeneratorBuilder builder = JasperGeneratorBuilder.create(TEMPLATE)
				.parametro("CIDADAO_NOME", cidadao.getNome())
				.parametro("CIDADAO_CNS", cidadao.getCns())
				.parametro("CIDADAO_CPF", cidadao.getCpf())
				.parametro("CIDADAO_DATA_NASCIMENTO", cidadao.getDataNascimento())
				.parametro("CIDADAO_SEXO", cidadao.getSexo() == null ? null : cidadao.getSexo().getDescricao())
				.parametro("CIDADAO_NOME_MAE", cidadao.getNomeMae())
				.parametro("UNIDADE_NOME", unidade.getNome())
				.parametro("UNIDADE_CNES", unidade.getCnes())
				.parametro("NOTIFICANTE", filter.getUserData())
				.parametro("DATA_ATENDIMENTO", filter.getDataAtendimento())
				.data(notificacoes);
		return jasperCacheGenerator.generate(builder);
	}
}
