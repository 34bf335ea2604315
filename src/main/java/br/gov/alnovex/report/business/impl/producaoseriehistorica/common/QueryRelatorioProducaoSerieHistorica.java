/*
 * Counts the records of one form type for each month and year and returns them as QueryResultDTO
 * rows. The counts can be split by up to two grouping levels and by one detail level. load() gets
 * a virtual-fact subquery for the DTO's form type, aliases it as "fato" and right-joins it to the
 * time dimension. buildGroup2, buildGroup1 and buildDetail then add the dimension joins they need
 * and store their column expressions in instance fields. execute reads those fields to build the
 * select and group-by lists, so it only works after the three builders have run on the same query.
 */
package br.gov.alnovex.report.business.impl.producaoseriehistorica.common;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEquipe.tbDimEquipe;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo.tbDimGrupoCbo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimMunicipio.tbDimMunicipio;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProfissional.tbDimProfissional;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo.tbDimTempo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimUnidadeSaude.tbDimUnidadeSaude;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbProf.tbProf;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbProfHistoricoCns.tbProfHistoricoCns;

import br.gov.alnovex.report.business.api.DateReportUtils;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.VirtualFactFichaAtendimentoDomiciliar;
import br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual.VirtualFactFichaAtendimentoIndividual;
import br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico.VirtualFactFichaAtendimentoOdontologica;
import br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva.VirtualFactFichaAtividadeColetiva;
import br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade.VirtualFactAvaliacaoElegibilidade;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.complementar.VirtualFactFichaComplementarZika;
import br.gov.alnovex.report.business.impl.relatorioficha.marcadoresconsumoalimentar.VirtualFactRelatorioFichaMarcadoresConsumoAlimentar;
import br.gov.alnovex.report.business.impl.relatorioficha.procedimento.VirtualFactRelatorioFichaProcedimentos;
import br.gov.alnovex.report.business.impl.relatorioficha.vacinacao.VirtualFactFatVacinacao;
import br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar.VirtualFactFichaVisitaDomiciliar;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.JoinExpression;
import com.mysema.query.Tuple;
import com.mysema.query.sql.RelationalPath;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.StringExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class QueryRelatorioProducaoSerieHistorica {

	private SQLContext sqlContext;
	private RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto;
	/**
	 * Created in load and then extended in place by each build method, which add joins to it; it
	 * is null until load runs.
	 */
	private SQLQuery query;

	public QueryRelatorioProducaoSerieHistorica(SQLContext sqlContext, RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto) {
		this.sqlContext = sqlContext;
		this.relatorioProducaoSerieHistoricaDto = relatorioProducaoSerieHistoricaDto;
	}

	/**
	 * Alias given to the virtual-fact subquery, so its columns are addressed as fato.coDimTempo,
	 * fato.coDimMunicipio and so on.
	 */
	private final SimplePath<Void> PATH_VF = Expressions.path(Void.class, "fato");

	/**
	 * These paths only resolve if the subquery exposes columns with exactly these names; they are
	 * used solely in the join conditions to the dimension tables.
	 */
	private final NumberPath<Long> PATH_VF_coDimTempo =  Expressions.numberPath(Long.class, PATH_VF, "coDimTempo");
	private final NumberPath<Long> PATH_VF_coDimMunicipio = Expressions.numberPath(Long.class, PATH_VF, "coDimMunicipio");
	private final NumberPath<Long> PATH_VF_coDimUnidadeSaude = Expressions.numberPath(Long.class, PATH_VF, "coDimUnidadeSaude");
	private final NumberPath<Long> PATH_VF_coDimEquipe = Expressions.numberPath(Long.class, PATH_VF, "coDimEquipe");
	private final NumberPath<Long> PATH_VF_coDimProfissional = Expressions.numberPath(Long.class, PATH_VF, "coDimProfissional");
	private final NumberPath<Long> PATH_VF_coDimCbo = Expressions.numberPath(Long.class, PATH_VF, "coDimCbo");

	/**
	 * Typed Expression<?> rather than NumberPath because the chosen detail code column may come
	 * back as a Long or as a String, and execute converts either one into a Long.
	 */
	private Expression<?> PATH_DETAIL_CODIGO = null;
	private StringExpression PATH_DETAIL_IDENFITICADOR = null;
	private StringExpression PATH_DETAIL_DESCRICAO = null;

	/**
	 * Left null when no grouping level is chosen; execute tests the CODIGO field for null to
	 * decide whether the whole group triple is selected and read.
	 */
	private NumberPath<Long> PATH_GROUP_1_CODIGO = null;
	private StringExpression PATH_GROUP_1_IDENFITICADOR = null;
	private StringExpression PATH_GROUP_1_DESCRICAO = null;

	private NumberPath<Long> PATH_GROUP_2_CODIGO = null;
	private StringExpression PATH_GROUP_2_IDENFITICADOR = null;
	private StringExpression PATH_GROUP_2_DESCRICAO = null;

	public List<QueryResultDTO> load() throws ETLException {
		RelatorioProducaoSerieHistoricaSeletor seletor = relatorioProducaoSerieHistoricaDto.getSeletor();
		VirtualFact<VirtualFactSelector> virtualFact = createVirtualFact(relatorioProducaoSerieHistoricaDto.getTypes(), PATH_VF);
		ListSubQuery<Tuple> subQuery = virtualFact.getQuery(seletor);

		// The right join keeps every row of the fact subquery, and the time dimension supplies
		// nuMes and nuAno for the grouping.
		query = this.sqlContext.newQuery()
				.from(tbDimTempo).rightJoin(subQuery, PATH_VF).on(tbDimTempo.coSeqDimTempo.eq(PATH_VF_coDimTempo));

		// Each builder checks isTableAddedAsJoin before joining, so a dimension needed by two
		// levels is joined once. For example, group 1 EQUIPE and detail EQUIPE both use
		// tbDimEquipe; the first builder adds the join and the second only sets its paths.
		this.buildGroup2();
		this.buildGroup1();
		this.buildDetail();

		return this.execute();
	}

	/**
	 * Each branch compares the single detail level of the selector, so at most one branch sets the
	 * three PATH_DETAIL fields.
	 */
	private void buildDetail() {
		RelatorioProducaoSerieHistoricaSeletor seletor = relatorioProducaoSerieHistoricaDto.getSeletor();

		// For a municipality, the code is the surrogate key, the identifier is the IBGE code
		// column and the description is the municipality name.
		if(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.MUNICIPIO.equals(seletor.getNivelDetalhe())){
			if(!isTableAddedAsJoin(query, tbDimMunicipio))
				query.join(tbDimMunicipio).on(tbDimMunicipio.coSeqDimMunicipio.eq(PATH_VF_coDimMunicipio));

			this.PATH_DETAIL_CODIGO = tbDimMunicipio.coSeqDimMunicipio;
			this.PATH_DETAIL_IDENFITICADOR = tbDimMunicipio.coIbge;
			this.PATH_DETAIL_DESCRICAO = tbDimMunicipio.noMunicipio;
		}

		if(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.UNIDADE_SAUDE.equals(seletor.getNivelDetalhe())){
			if(!isTableAddedAsJoin(query, tbDimUnidadeSaude))
				query.join(tbDimUnidadeSaude).on(tbDimUnidadeSaude.coSeqDimUnidadeSaude.eq(PATH_VF_coDimUnidadeSaude));

			this.PATH_DETAIL_CODIGO = tbDimUnidadeSaude.coSeqDimUnidadeSaude;
			this.PATH_DETAIL_IDENFITICADOR = tbDimUnidadeSaude.nuCnes;
			// The name is used only when stRegistroValido is 1, otherwise the SQL yields null.
			// execute then shows the identifier instead, so a unit with stRegistroValido 0 is
			// labelled by its CNES number.
			this.PATH_DETAIL_DESCRICAO = new CaseBuilder()
					.when(tbDimUnidadeSaude.stRegistroValido.eq(Expressions.numberTemplate(Integer.class, new Integer(1).toString()))).then(tbDimUnidadeSaude.noUnidadeSaude).otherwise((StringExpression) null);
		}

		if(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.EQUIPE.equals(seletor.getNivelDetalhe())){
			if(!isTableAddedAsJoin(query, tbDimEquipe))
				query.join(tbDimEquipe).on(tbDimEquipe.coSeqDimEquipe.eq(PATH_VF_coDimEquipe));

			this.PATH_DETAIL_CODIGO = tbDimEquipe.coSeqDimEquipe;
			this.PATH_DETAIL_IDENFITICADOR = tbDimEquipe.nuIne;
			this.PATH_DETAIL_DESCRICAO = new CaseBuilder()
					.when(tbDimEquipe.stRegistroValido.eq(Expressions.numberTemplate(Integer.class, new Integer(1).toString()))).then(tbDimEquipe.noEquipe).otherwise((StringExpression) null);
		}

		// The professional dimension is inner-joined, but the CNS history and tbProf are
		// left-joined. A professional with no history row is therefore still counted, with null
		// code, identifier and description.
		if(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.PROFISSIONAL.equals(seletor.getNivelDetalhe())){
			if(!isTableAddedAsJoin(query, tbDimProfissional))
				query.join(tbDimProfissional).on(tbDimProfissional.coSeqDimProfissional.eq(PATH_VF_coDimProfissional));
			if(!isTableAddedAsJoin(query, tbProfHistoricoCns))
				query.leftJoin(tbProfHistoricoCns).on(tbProfHistoricoCns.nuCns.eq(tbDimProfissional.nuCns));
			if(!isTableAddedAsJoin(query, tbProf))
				query.leftJoin(tbProf).on(tbProfHistoricoCns.coProf.eq(tbProf.coSeqProf));

			this.PATH_DETAIL_CODIGO = tbProfHistoricoCns.coProf;
			this.PATH_DETAIL_IDENFITICADOR = tbProfHistoricoCns.nuCns;
			// The social name is preferred, and the civil name is used when the social name is
			// null.
			this.PATH_DETAIL_DESCRICAO = tbProf.noSocialProfissional.coalesce((Expression<String>) tbProf.noCivilProfissional).asString();
		}

		// The code and the identifier are both nuGrupoCbo. If the driver returns it as text,
		// execute parses it into the Long detail code.
		if(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.CATEGORIA_PROFISSIONAL.equals(seletor.getNivelDetalhe())){
			if(!isTableAddedAsJoin(query, tbDimGrupoCbo))
				query.join(tbDimGrupoCbo).on(tbDimGrupoCbo.coDimCbo.eq(PATH_VF_coDimCbo));

			this.PATH_DETAIL_CODIGO = tbDimGrupoCbo.nuGrupoCbo;
			this.PATH_DETAIL_IDENFITICADOR = tbDimGrupoCbo.nuGrupoCbo;
			this.PATH_DETAIL_DESCRICAO = tbDimGrupoCbo.dsGrupoCbo;
		}
	}

	/**
	 * Only UNIDADE_SAUDE is handled for the second group. Any other value leaves the group 2
	 * fields null, so execute neither selects nor fills them.
	 */
	private void buildGroup2(){
		RelatorioProducaoSerieHistoricaSeletor seletor = relatorioProducaoSerieHistoricaDto.getSeletor();
		if(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.UNIDADE_SAUDE.equals(seletor.getNivelDetalheGroup2())){
			if(!isTableAddedAsJoin(query, tbDimUnidadeSaude))
				this.query.join(tbDimUnidadeSaude).on(tbDimUnidadeSaude.coSeqDimUnidadeSaude.eq(PATH_VF_coDimUnidadeSaude));

			this.PATH_GROUP_2_CODIGO = tbDimUnidadeSaude.coSeqDimUnidadeSaude;
			this.PATH_GROUP_2_IDENFITICADOR = tbDimUnidadeSaude.nuCnes;
			// Unlike the other descriptions, an invalid registry here falls back to nuCnes inside
			// the SQL rather than to null.
			this.PATH_GROUP_2_DESCRICAO = new CaseBuilder()
					.when(tbDimUnidadeSaude.stRegistroValido.eq(Expressions.numberTemplate(Integer.class, new Integer(1).toString()))).then(tbDimUnidadeSaude.noUnidadeSaude).otherwise((StringExpression) tbDimUnidadeSaude.nuCnes);
		}
	}

	/**
	 * else-if means group 1 is either a health unit or a team, never both; other values leave the
	 * group 1 fields null.
	 */
	private void buildGroup1(){
		RelatorioProducaoSerieHistoricaSeletor seletor = relatorioProducaoSerieHistoricaDto.getSeletor();
		if(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.UNIDADE_SAUDE.equals(seletor.getNivelDetalheGroup1())){
			if(!isTableAddedAsJoin(query, tbDimUnidadeSaude))
				this.query.join(tbDimUnidadeSaude).on(tbDimUnidadeSaude.coSeqDimUnidadeSaude.eq(PATH_VF_coDimUnidadeSaude));

			this.PATH_GROUP_1_CODIGO = tbDimUnidadeSaude.coSeqDimUnidadeSaude;
			this.PATH_GROUP_1_IDENFITICADOR = tbDimUnidadeSaude.nuCnes;
			this.PATH_GROUP_1_DESCRICAO = new CaseBuilder()
					.when(tbDimUnidadeSaude.stRegistroValido.eq(Expressions.numberTemplate(Integer.class, new Integer(1).toString()))).then(tbDimUnidadeSaude.noUnidadeSaude).otherwise((StringExpression) null);
		} else if(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.EQUIPE.equals(seletor.getNivelDetalheGroup1())){
			if(!isTableAddedAsJoin(query, tbDimEquipe))
				this.query.join(tbDimEquipe).on(tbDimEquipe.coSeqDimEquipe.eq(PATH_VF_coDimEquipe));

			this.PATH_GROUP_1_CODIGO = tbDimEquipe.coSeqDimEquipe;
			this.PATH_GROUP_1_IDENFITICADOR = tbDimEquipe.nuIne;
			this.PATH_GROUP_1_DESCRICAO = new CaseBuilder()
					.when(tbDimEquipe.stRegistroValido.eq(Expressions.numberTemplate(Integer.class, new Integer(1).toString()))).then(tbDimEquipe.noEquipe).otherwise((StringExpression) null);
		}
	}

	private List<QueryResultDTO> execute(){
		// The column order is month, year, the group 2 triple, the group 1 triple, then the detail
		// code, description and identifier.
		List<Expression<?>> selectColumns  = new ArrayList<Expression<?>>();
		selectColumns.add(tbDimTempo.nuMes);
		selectColumns.add(tbDimTempo.nuAno);
		if(PATH_GROUP_2_CODIGO != null){
			selectColumns.add(PATH_GROUP_2_CODIGO);
			selectColumns.add(PATH_GROUP_2_IDENFITICADOR);
			selectColumns.add(PATH_GROUP_2_DESCRICAO);
		}
		if(PATH_GROUP_1_CODIGO != null){
			selectColumns.add(PATH_GROUP_1_CODIGO);
			selectColumns.add(PATH_GROUP_1_IDENFITICADOR);
			selectColumns.add(PATH_GROUP_1_DESCRICAO);
		}
		selectColumns.add(PATH_DETAIL_CODIGO);
		selectColumns.add(PATH_DETAIL_DESCRICAO);
		if(PATH_DETAIL_IDENFITICADOR != null) {
			selectColumns.add(PATH_DETAIL_IDENFITICADOR);
		}

		// every selected column except the count is part of the group by
		List<Expression<?>> groupByColumns = new ArrayList<Expression<?>>(selectColumns);
		// The count is added after the copy, so every other column is grouped and each row carries
		// the number of fact rows for that combination. For example, three records for one unit in
		// one month give value 3.
		selectColumns.add(SQLExpressions.count());
		List<Tuple> list = query
				.groupBy(groupByColumns.toArray(new Expression<?>[groupByColumns.size()]))
				.list(selectColumns.toArray(new Expression<?>[selectColumns.size()]));
		List<QueryResultDTO> result = new LinkedList<QueryResultDTO>();

		for(Tuple tuple: list){
			Integer nuMes = tuple.get(tbDimTempo.nuMes);
			Integer nuAno = tuple.get(tbDimTempo.nuAno);
			// Values are read back with the same expressions that were selected. The count is
			// fetched with another SQLExpressions.count() call, which relies on it being equal to
			// the selected one.
			Long value = (Long) tuple.get(SQLExpressions.count());

			Long group2Codigo = null;
			String group2Identificador = null;
			String group2Descricao = null;
			if(PATH_GROUP_2_CODIGO != null){
				group2Codigo = tuple.get(PATH_GROUP_2_CODIGO);
				group2Identificador = tuple.get(PATH_GROUP_2_IDENFITICADOR);
				group2Descricao = tuple.get(PATH_GROUP_2_DESCRICAO);
			}

			Long group1Codigo = null;
			String group1Identificador = null;
			String group1Descricao = null;
			if(PATH_GROUP_1_CODIGO != null){
				group1Codigo = tuple.get(PATH_GROUP_1_CODIGO);
				group1Identificador = tuple.get(PATH_GROUP_1_IDENFITICADOR);
				group1Descricao = tuple.get(PATH_GROUP_1_DESCRICAO);
			}

			Long detailCodigo = null;
			// Any other runtime type leaves detailCodigo null. A String that is not numeric makes
			// new Long throw NumberFormatException.
			Object valueDetaulCodigo = tuple.get(PATH_DETAIL_CODIGO);
			if(valueDetaulCodigo instanceof Long){
				detailCodigo = (Long) valueDetaulCodigo;
			} else if(valueDetaulCodigo instanceof String) {
				detailCodigo = new Long((String)valueDetaulCodigo);
			}

			String detailIdentificador = tuple.get(PATH_DETAIL_IDENFITICADOR);
			String detailDescricao = tuple.get(PATH_DETAIL_DESCRICAO);

			QueryResultDTO resultDTO = new QueryResultDTO();
			// The display period text is derived from the month and year by
			// DateReportUtils.descricaoMesAno.
			resultDTO.setCompetencia(DateReportUtils.descricaoMesAno(nuMes.longValue(), nuAno.longValue()));
			resultDTO.setAno(nuAno);
			resultDTO.setMes(nuMes);
			resultDTO.setValue(value);
			resultDTO.setGroup2Codigo(group2Codigo);
			resultDTO.setGroup2Identificador(group2Identificador);
			// A null description falls back to the identifier for each of the three levels. For
			// example, a team with stRegistroValido other than 1 gets a null name from the CASE
			// and is shown by its nuIne.
			resultDTO.setGroup2Descricao(group2Descricao != null ? group2Descricao : group2Identificador);
			resultDTO.setGroup1Codigo(group1Codigo);
			resultDTO.setGroup1Identificador(group1Identificador);
			resultDTO.setGroup1Descricao(group1Descricao != null ? group1Descricao : group1Identificador);
			resultDTO.setDetailCodigo(detailCodigo);
			resultDTO.setDetailIdentificador(detailIdentificador);
			resultDTO.setDetailDescricao(detailDescricao != null ? detailDescricao : detailIdentificador);
			result.add(resultDTO);
		}

		return result;
	}

	/**
	 * Maps the form type to its VirtualFact implementation, each built on the same "fato" alias so
	 * the PATH_VF_* join paths apply. A type not listed throws ETLException, so load fails before
	 * any query is created.
	 */
	private VirtualFact<VirtualFactSelector> createVirtualFact(PainelFichasQuadroTypes fichasQuadroTypes, SimplePath<Void> PATH_VF) throws ETLException {
		switch (fichasQuadroTypes) {

			case ATENDIMENTO_DOMICILIAR:
				return new VirtualFactFichaAtendimentoDomiciliar(PATH_VF);

			case ATENDIMENTO_INDIVIDUAL:
				return new VirtualFactFichaAtendimentoIndividual(PATH_VF);

			case ATENDIMENTO_ODONTOLOGICO:
				return new VirtualFactFichaAtendimentoOdontologica(PATH_VF);

			case ATIVIDADE_COLETIVA:
				return new VirtualFactFichaAtividadeColetiva(PATH_VF);

			case AVALIACAO_ELEGIBILIDADE:
				return new VirtualFactAvaliacaoElegibilidade(PATH_VF);

			case COMPLEMENTAR_ZIKA:
				return new VirtualFactFichaComplementarZika(PATH_VF);

			case MARCADORES_CONSUMO_ALIMENTAR:
				return new VirtualFactRelatorioFichaMarcadoresConsumoAlimentar(PATH_VF);

			case PROCEDIMENTO_INDIVIDUALIZADO:
				return new VirtualFactRelatorioFichaProcedimentos(PATH_VF);

			case VACINACAO:
				return new VirtualFactFatVacinacao(PATH_VF);

			case VISITA_DOMICILIAR:
				return new VirtualFactFichaVisitaDomiciliar(PATH_VF);

			default:
				throw new ETLException("Tipo de ficha "+fichasQuadroTypes.getName() + " não permite relatório de serie histórica");
		}
	}

	/**
	 * Compares the target of each join in the query metadata with the given table using equals.
	 * This lets the builders share a dimension join instead of adding it twice under the same
	 * alias.
	 */
	private boolean isTableAddedAsJoin(SQLQuery query, RelationalPath<?> path){
		List<JoinExpression> joins = query.getMetadata().getJoins();
		for (JoinExpression joinExpression : joins) {
			if(joinExpression.getTarget().equals(path))
				return true;
		}
		return false;
	}

	/**
	 * One grouped row: the period, the optional group 2 and group 1 code/identifier/description,
	 * the detail level and the count. Group fields stay null when that level was not requested.
	 */
	public static class QueryResultDTO{
		private String competencia;
		private Integer mes;
		private Integer ano;

		private Long group2Codigo;
		private String group2Identificador;
		private String group2Descricao;

		private Long group1Codigo;
		private String group1Identificador;
		private String group1Descricao;

		private Long detailCodigo;
		private String detailIdentificador;
		private String detailDescricao;
		/**
		 * Number of fact rows counted for this period and combination of grouping and detail
		 * values.
		 */
		private Long value;

		public String getCompetencia() {
			return competencia;
		}

		public Integer getMes() {
			return mes;
		}

		public Integer getAno() {
			return ano;
		}

		public Long getGroup2Codigo() {
			return group2Codigo;
		}

		public String getGroup2Identificador() {
			return group2Identificador;
		}

		public String getGroup2Descricao() {
			return group2Descricao;
		}

		public Long getGroup1Codigo() {
			return group1Codigo;
		}

		public String getGroup1Identificador() {
			return group1Identificador;
		}

		public String getGroup1Descricao() {
			return group1Descricao;
		}

		public Long getDetailCodigo() {
			return detailCodigo;
		}

		public String getDetailIdentificador() {
			return detailIdentificador;
		}

		public String getDetailDescricao() {
			return detailDescricao;
		}

		public Long getValue() {
			return value;
		}

		public void setCompetencia(final String competencia) {
			this.competencia = competencia;
		}

		public void setMes(final Integer mes) {
			this.mes = mes;
		}

		public void setAno(final Integer ano) {
			this.ano = ano;
		}

		public void setGroup2Codigo(final Long group2Codigo) {
			this.group2Codigo = group2Codigo;
		}

		public void setGroup2Identificador(final String group2Identificador) {
			this.group2Identificador = group2Identificador;
		}

		public void setGroup2Descricao(final String group2Descricao) {
			this.group2Descricao = group2Descricao;
		}

		public void setGroup1Codigo(final Long group1Codigo) {
			this.group1Codigo = group1Codigo;
		}

		public void setGroup1Identificador(final String group1Identificador) {
			this.group1Identificador = group1Identificador;
		}

		public void setGroup1Descricao(final String group1Descricao) {
			this.group1Descricao = group1Descricao;
		}

		public void setDetailCodigo(final Long detailCodigo) {
			this.detailCodigo = detailCodigo;
		}

		public void setDetailIdentificador(final String detailIdentificador) {
			this.detailIdentificador = detailIdentificador;
		}

		public void setDetailDescricao(final String detailDescricao) {
			this.detailDescricao = detailDescricao;
		}

		public void setValue(final Long value) {
			this.value = value;
		}

	}
}
