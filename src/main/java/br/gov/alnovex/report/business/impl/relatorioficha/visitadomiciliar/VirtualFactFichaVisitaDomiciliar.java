/*
 * Builds a filtered SQL subquery over the home-visit fact table and exposes its output columns as
 * typed paths, so that an enclosing query can treat the subquery as a virtual table. The
 * constructor binds one path per output column to the table path it receives. getQuery starts from
 * the fact table, adds a where clause or join for each selector that carries a value, and then
 * projects every column under an alias equal to the name of the matching path. Conditions from
 * different selectors are ANDed by the repeated where calls, while the values inside one
 * multi-valued selector are ORed. The path names and the projection aliases have to stay in step,
 * or the outer query would refer to a column the subquery does not produce.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimDesfechoVisita.tbDimDesfechoVisita;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFaixaEtaria.tbDimFaixaEtaria;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo.tbDimSexo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo.tbDimTempo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoImovel.tbDimTipoImovel;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno.tbDimTurno;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar;

import br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual.RelatorioFichaAtendimentoIndividualSeletores;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.UnitOption;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.MotivoVisitaDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;

import com.mysema.query.Tuple;
import com.mysema.query.sql.DatePart;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.DatePath;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Virtual table for home-visit records. The public final fields are the only way callers reach the
 * subquery's columns, and each one is bound to the table path given to the constructor.
 */
public class VirtualFactFichaVisitaDomiciliar extends VirtualFact<VirtualFactSelector> {

	/**
	 * Dimension keys copied as they are from the fact table, so callers can join them to their own
	 * dimension tables.
	 */
	public final NumberPath<Long> coDimCbo;
	public final NumberPath<Long> coDimDesfechoVisita;
	public final NumberPath<Long> coDimEquipe;
	public final NumberPath<Long> coDimMunicipio;
	public final NumberPath<Long> coDimProfissional;
	public final NumberPath<Long> coDimTempo;
	public final NumberPath<Long> coDimTipoFicha;
	public final NumberPath<Long> coDimTipoImovel;
	public final NumberPath<Long> coDimSexo;
	public final NumberPath<Long> coDimTurno;
	public final NumberPath<Long> coDimUnidadeSaude;
	public final NumberPath<Long> coDimFaixaEtaria;
	public final NumberPath<Long> coDimTipoGlicemia;
	/**
	 * Birth date, returned as a column and also used by the IDADE filter in getQuery to work out
	 * age at the time of the visit.
	 */
	public final DatePath<Date> dtNascimento;
	public final NumberPath<Double> nuAltura;
	public final StringPath nuCns;
	/**
	 * Measurements are exposed as strings, so any numeric handling is left to whoever reads them.
	 */
	public final StringPath nuMedicaoPressaoArterial;
	public final StringPath nuMedicaoTemperatura;
	public final StringPath nuMedicaoGlicemia;
	public final StringPath nuCpfCidadao;
	public final StringPath nuMicroArea;
	public final NumberPath<Double> nuPeso;
	public final StringPath nuUuidFicha;
	/**
	 * Visit-reason flags. In getQuery, the numbered variants receive the detailed sub-reason
	 * columns: 1 to 23 for follow-up, 1 to 4 for active search, and the stMtVs series 1 to 4 for
	 * environmental and vector control.
	 */
	public final NumberPath<Integer> stMotVisAcompanhamento;
	public final NumberPath<Integer> stMotVisAcompanhamento1;
	public final NumberPath<Integer> stMotVisAcompanhamento10;
	public final NumberPath<Integer> stMotVisAcompanhamento11;
	public final NumberPath<Integer> stMotVisAcompanhamento12;
	public final NumberPath<Integer> stMotVisAcompanhamento13;
	public final NumberPath<Integer> stMotVisAcompanhamento14;
	public final NumberPath<Integer> stMotVisAcompanhamento15;
	public final NumberPath<Integer> stMotVisAcompanhamento16;
	public final NumberPath<Integer> stMotVisAcompanhamento17;
	public final NumberPath<Integer> stMotVisAcompanhamento18;
	public final NumberPath<Integer> stMotVisAcompanhamento19;
	public final NumberPath<Integer> stMotVisAcompanhamento2;
	public final NumberPath<Integer> stMotVisAcompanhamento20;
	public final NumberPath<Integer> stMotVisAcompanhamento21;
	public final NumberPath<Integer> stMotVisAcompanhamento22;
	public final NumberPath<Integer> stMotVisAcompanhamento23;
	public final NumberPath<Integer> stMotVisAcompanhamento3;
	public final NumberPath<Integer> stMotVisAcompanhamento4;
	public final NumberPath<Integer> stMotVisAcompanhamento5;
	public final NumberPath<Integer> stMotVisAcompanhamento6;
	public final NumberPath<Integer> stMotVisAcompanhamento7;
	public final NumberPath<Integer> stMotVisAcompanhamento8;
	public final NumberPath<Integer> stMotVisAcompanhamento9;
	public final NumberPath<Integer> stMotVisBuscaAtiva;
	public final NumberPath<Integer> stMotVisBuscaAtiva1;
	public final NumberPath<Integer> stMotVisBuscaAtiva2;
	public final NumberPath<Integer> stMotVisBuscaAtiva3;
	public final NumberPath<Integer> stMotVisBuscaAtiva4;
	public final NumberPath<Integer> stMotVisCadAtt;
	public final NumberPath<Integer> stMotVisConvteAtviddCltva;
	public final NumberPath<Integer> stMotVisCtrlAmbnteVetor;
	public final NumberPath<Integer> stMotVisEngressoInternacao;
	public final NumberPath<Integer> stMotVisOrintacaoPrevncao;
	public final NumberPath<Integer> stMotVisOutros;
	public final NumberPath<Integer> stMotVisVisitaPeriodica;
	public final NumberPath<Integer> stMtVsCtrlAmbnteVetor1;
	public final NumberPath<Integer> stMtVsCtrlAmbnteVetor2;
	public final NumberPath<Integer> stMtVsCtrlAmbnteVetor3;
	public final NumberPath<Integer> stMtVsCtrlAmbnteVetor4;
	/**
	 * Shared-visit flag, which the VISITAS_COMPARTILHADAS selector filters on, with a separate
	 * branch for rows where it is null.
	 */
	public final NumberPath<Integer> stVisitaCompartilhada;

	/**
	 * The table path is handed to the superclass first and then used as the parent of every column
	 * path, so all fields resolve against whatever alias the enclosing query gives this virtual
	 * table.
	 */
	public VirtualFactFichaVisitaDomiciliar(SimplePath<Void> table) {
		super(table);
		
		// Each string here must equal the alias given to the same column in getQuery's projection,
		// because the outer query looks the column up by that name.
		this.coDimCbo = Expressions.numberPath(Long.class, table, "coDimCbo");
		this.coDimDesfechoVisita = Expressions.numberPath(Long.class, table, "coDimDesfechoVisita");
		this.coDimEquipe = Expressions.numberPath(Long.class, table, "coDimEquipe");
		this.coDimMunicipio = Expressions.numberPath(Long.class, table, "coDimMunicipio");
		this.coDimProfissional = Expressions.numberPath(Long.class, table, "coDimProfissional");
		this.coDimTempo = Expressions.numberPath(Long.class, table, "coDimTempo");
		this.coDimTipoFicha = Expressions.numberPath(Long.class, table, "coDimTipoFicha");
		this.coDimTipoImovel = Expressions.numberPath(Long.class, table, "coDimTipoImovel");
		this.coDimSexo = Expressions.numberPath(Long.class, table, "coDimSexo");
		this.coDimTurno = Expressions.numberPath(Long.class, table, "coDimTurno");
		this.coDimUnidadeSaude = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude");
		this.coDimFaixaEtaria = Expressions.numberPath(Long.class, table, "coDimFaixaEtaria");
		this.coDimTipoGlicemia = Expressions.numberPath(Long.class, table, "coDimTipoGlicemia");
		this.dtNascimento = Expressions.datePath(Date.class, table, "dtNascimento");
		this.nuAltura = Expressions.numberPath(Double.class, table, "nuAltura");
		this.nuCns = Expressions.stringPath(table, "nuCns");
		this.nuMedicaoPressaoArterial = Expressions.stringPath(table, "nuMedicaoPressaoArterial");
		this.nuMedicaoGlicemia = Expressions.stringPath(table, "nuMedicaoGlicemia");
		this.nuMedicaoTemperatura = Expressions.stringPath(table, "nuMedicaoTemperatura");
		this.nuCpfCidadao = Expressions.stringPath(table, "nuCpfCidadao");
		this.nuMicroArea = Expressions.stringPath(table, "nuMicroArea");
		this.nuPeso = Expressions.numberPath(Double.class, table, "nuPeso");
		this.nuUuidFicha = Expressions.stringPath(table, "nuUuidFicha");
		// These paths only name aliases. Which fact-table column feeds each numbered flag is
		// decided in the projection at the end of getQuery.
		this.stMotVisAcompanhamento = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento");
		this.stMotVisAcompanhamento1 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento1");
		this.stMotVisAcompanhamento10 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento10");
		this.stMotVisAcompanhamento11 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento11");
		this.stMotVisAcompanhamento12 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento12");
		this.stMotVisAcompanhamento13 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento13");
		this.stMotVisAcompanhamento14 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento14");
		this.stMotVisAcompanhamento15 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento15");
		this.stMotVisAcompanhamento16 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento16");
		this.stMotVisAcompanhamento17 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento17");
		this.stMotVisAcompanhamento18 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento18");
		this.stMotVisAcompanhamento19 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento19");
		this.stMotVisAcompanhamento2 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento2");
		this.stMotVisAcompanhamento20 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento20");
		this.stMotVisAcompanhamento21 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento21");
		this.stMotVisAcompanhamento22 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento22");
		this.stMotVisAcompanhamento23 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento23");
		this.stMotVisAcompanhamento3 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento3");
		this.stMotVisAcompanhamento4 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento4");
		this.stMotVisAcompanhamento5 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento5");
		this.stMotVisAcompanhamento6 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento6");
		this.stMotVisAcompanhamento7 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento7");
		this.stMotVisAcompanhamento8 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento8");
		this.stMotVisAcompanhamento9 = Expressions.numberPath(Integer.class, table, "stMotVisAcompanhamento9");
		this.stMotVisBuscaAtiva = Expressions.numberPath(Integer.class, table, "stMotVisBuscaAtiva");
		this.stMotVisBuscaAtiva1 = Expressions.numberPath(Integer.class, table, "stMotVisBuscaAtiva1");
		this.stMotVisBuscaAtiva2 = Expressions.numberPath(Integer.class, table, "stMotVisBuscaAtiva2");
		this.stMotVisBuscaAtiva3 = Expressions.numberPath(Integer.class, table, "stMotVisBuscaAtiva3");
		this.stMotVisBuscaAtiva4 = Expressions.numberPath(Integer.class, table, "stMotVisBuscaAtiva4");
		this.stMotVisCadAtt = Expressions.numberPath(Integer.class, table, "stMotVisCadAtt");
		this.stMotVisConvteAtviddCltva = Expressions.numberPath(Integer.class, table, "stMotVisConvteAtviddCltva");
		this.stMotVisCtrlAmbnteVetor = Expressions.numberPath(Integer.class, table, "stMotVisCtrlAmbnteVetor");
		this.stMotVisEngressoInternacao = Expressions.numberPath(Integer.class, table, "stMotVisEngressoInternacao");
		this.stMotVisOrintacaoPrevncao = Expressions.numberPath(Integer.class, table, "stMotVisOrintacaoPrevncao");
		this.stMotVisOutros = Expressions.numberPath(Integer.class, table, "stMotVisOutros");
		this.stMotVisVisitaPeriodica = Expressions.numberPath(Integer.class, table, "stMotVisVisitaPeriodica");
		this.stMtVsCtrlAmbnteVetor1 = Expressions.numberPath(Integer.class, table, "stMtVsCtrlAmbnteVetor1");
		this.stMtVsCtrlAmbnteVetor2 = Expressions.numberPath(Integer.class, table, "stMtVsCtrlAmbnteVetor2");
		this.stMtVsCtrlAmbnteVetor3 = Expressions.numberPath(Integer.class, table, "stMtVsCtrlAmbnteVetor3");
		this.stMtVsCtrlAmbnteVetor4 = Expressions.numberPath(Integer.class, table, "stMtVsCtrlAmbnteVetor4");
		this.stVisitaCompartilhada = Expressions.numberPath(Integer.class, table, "stVisitaCompartilhada");

	}
	
	/**
	 * Adds a filter only for selectors that carry a value, so a selector with no values leaves
	 * every fact row in. Each group that is present narrows the result further, because successive
	 * where calls are combined with AND.
	 */
	@Override
	public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {
		// The query reads the real fact table, not this object's table path. That path is used
		// only to name the group-CBO join alias.
		SQLSubQuery query = new SQLSubQuery().from(tbFatVisitaDomiciliar);
		
		// Single-valued dimension filters compare the fact's key directly, so they need no join.
		if(selectors.getIdDimMunicipio() != null) {
			query = query.where(tbFatVisitaDomiciliar.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
		}
		
		if(selectors.getIdDimUnidadeSaude() != null) {
			query = query.where(tbFatVisitaDomiciliar.coDimUnidadeSaude.eq(selectors.getIdDimUnidadeSaude()));
		}
		
		if(selectors.getIdDimEquipe() != null) {
			query = query.where(tbFatVisitaDomiciliar.coDimEquipe.eq(selectors.getIdDimEquipe()));
		}
		
		// Professionals are multi-valued. The IN test is added only when the list has at least one
		// element, so an empty list means no restriction rather than no match.
		if(CollectionUtils.isNotEmpty(selectors.getIdDimProfissional())) {
			query = query.where(tbFatVisitaDomiciliar.coDimProfissional.in(selectors.getIdDimProfissional()));
		}

		if(selectors.getIdDimCbo() != null) {
			query = query.where(tbFatVisitaDomiciliar.coDimCbo.eq(selectors.getIdDimCbo()));
		}
		
		// Filtering by CBO group goes through a join instead of a where clause. The join condition
		// ties the group number to the selector and the CBO key to the fact row, so fact rows
		// whose CBO is not in the group drop out.
		if(selectors.getGrupoCboIdentificador() != null) {
			// The alias is derived from this virtual table's path, so each table path passed to
			// the constructor gets its own join alias.
			QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(table.toString() + "_tbDimGrupoCbo");
			query = query.join(tbDimGrupoCbo).on(tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador())
					.and(tbDimGrupoCbo.coDimCbo.eq(tbFatVisitaDomiciliar.coDimCbo)));
		}
		
		// The period is applied to the time-dimension key through the shared report helper and not
		// through a join.
		if(selectors.getPeriodo() != null) {
			query = query.where(ReportQueryDslSqlHelper.betwenn(tbFatVisitaDomiciliar.coDimTempo, selectors.getPeriodo()));
		}
		
		// The dynamic selectors return lists whose element type matches the variable they are
		// assigned to: strings for identifiers, integers for flags, longs for reason ids, ranges
		// for ages.
		List<String> filters  = selectors.dynamicSelectorValueOf(RelatorioFichaVisitaDomiciliarSeletores.SEXO);
		
		if(filters != null && filters.isEmpty() == false) {
			// A left join followed by an IN test on the joined column still removes fact rows with
			// no matching sex row, because their identifier is null and null never satisfies IN.
			// The same pattern is used for shift, outcome, property type and age group.
			query = query.leftJoin(tbDimSexo).on(tbDimSexo.coSeqDimSexo.eq(tbFatVisitaDomiciliar.coDimSexo));
			query = query.where(tbDimSexo.nuIdentificador.in(filters));
		}
		
		filters  = selectors.dynamicSelectorValueOf(RelatorioFichaVisitaDomiciliarSeletores.TURNO);
		
		if(filters != null && filters.isEmpty() == false) {
			query = query.leftJoin(tbDimTurno).on(tbDimTurno.coSeqDimTurno.eq(tbFatVisitaDomiciliar.coDimTurno));
			query = query.where(tbDimTurno.nuIdentificador.in(filters));
		}
		
		// Shared-visit values are integers, and Options.NULL_VALUE is a sentinel meaning "no value
		// recorded" and not a real flag value.
		List<Integer> filters2  = selectors.dynamicSelectorValueOf(RelatorioFichaVisitaDomiciliarSeletores.VISITAS_COMPARTILHADAS);
		
		if(filters2 != null && filters2.isEmpty() == false) {
			List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
			for (Integer filter : filters2) {
				// The sentinel turns into an IS NULL test, because an equality with a null column
				// never matches in SQL. Selecting NULL_VALUE and 1 matches rows where the flag is
				// null or equal to 1.
				if(Options.NULL_VALUE.compareTo(filter) == 0) {
					expressions.add(tbFatVisitaDomiciliar.stVisitaCompartilhada.isNull());
				} else {
					expressions.add(tbFatVisitaDomiciliar.stVisitaCompartilhada.eq(filter));
				}
			}
			// The per-value tests are ORed into one condition, which is then ANDed with the rest
			// of the query.
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		filters  = selectors.dynamicSelectorValueOf(RelatorioFichaVisitaDomiciliarSeletores.DESFECHOS);
		
		if(filters != null && filters.isEmpty() == false) {
			query = query.leftJoin(tbDimDesfechoVisita).on(tbDimDesfechoVisita.coSeqDimDesfechoVisita.eq(tbFatVisitaDomiciliar.coDimDesfechoVisita));
			query = query.where(tbDimDesfechoVisita.nuIdentificador.in(filters));
		}
		
		filters  = selectors.dynamicSelectorValueOf(RelatorioFichaVisitaDomiciliarSeletores.TIPO_DE_IMOVEL);
		
		if(filters != null && filters.isEmpty() == false) {
			query = query.leftJoin(tbDimTipoImovel).on(tbDimTipoImovel.coSeqDimTipoImovel.eq(tbFatVisitaDomiciliar.coDimTipoImovel));
			query = query.where(tbDimTipoImovel.nuIdentificador.in(filters));
		}
		
		// Visit-reason ids arrive as longs. Some are option constants and the rest are database
		// enum ids, and each branch in the loop adds at most one test.
		List<Long> filters3 = selectors.dynamicSelectorValueOf(RelatorioFichaVisitaDomiciliarSeletores.MOTIVOS_DE_VISITA);
		
		// This block runs whenever the selector returns a non-null list, and each id in it adds
		// its test to one OR group.
		if(filters3 != null) {
			List<BooleanExpression> expressions = new ArrayList<>();
			
			for (Long idMotivoVisita : filters3) {
				
				// visits with no reason flagged at all
				if(Options.NULL_VALUE.compareTo(idMotivoVisita.intValue()) == 0) {
					// The nine main reason flags are added together and compared with 0. If each
					// flag holds 0 or 1, the sum is 0 only when no reason is marked. For example,
					// flags 0,0,0,0,0,0,0,0,0 match, but a single 1 gives a sum of 1 and the row
					// is excluded.
					expressions.add(tbFatVisitaDomiciliar.stMotVisCadAtt.add(
							tbFatVisitaDomiciliar.stMotVisVisitaPeriodica).add(
									tbFatVisitaDomiciliar.stMotVisEgressoInternacao).add(
											tbFatVisitaDomiciliar.stMotVisCtrlAmbnteVetor).add(
													tbFatVisitaDomiciliar.stMotVisConvteAtviddCltva).add(
															tbFatVisitaDomiciliar.stMotVisOrintacaoPrevncao).add(
																	tbFatVisitaDomiciliar.stMotVisOutros).add( 
																			tbFatVisitaDomiciliar.stMotVisAcompanhamento).add( 
																					tbFatVisitaDomiciliar.stMotVisBuscaAtiva).eq(0));
					continue;	
				}
				
				// The follow-up and active-search options are caught before the enum lookup, so
				// their ids are matched against the Options constants and not against
				// MotivoVisitaDbEnum.
				if(Options.MOTIVO_VISITA_ACOMPANHAMENTO.compareTo(idMotivoVisita) == 0) {
					expressions.add(tbFatVisitaDomiciliar.stMotVisAcompanhamento.eq(1));
					continue;				
				}
				
				if(Options.MOTIVO_VISITA_BUSCA_ATIVA.compareTo(idMotivoVisita) == 0) {
					expressions.add(tbFatVisitaDomiciliar.stMotVisBuscaAtiva.eq(1));
					continue;
				}
				
				
				// Ids left after the option checks are turned into the database enum, and the
				// switch picks the flag column for that reason.
				MotivoVisitaDbEnum motivoVisita = MotivoVisitaDbEnum.getDbEnumById(idMotivoVisita);
				
				switch (motivoVisita) {
				case CADASTRAMENTO_ATUALIZACAO:
					expressions.add(tbFatVisitaDomiciliar.stMotVisCadAtt.eq(1));
					break;
				case VISITA_PERIODICA:
					expressions.add(tbFatVisitaDomiciliar.stMotVisVisitaPeriodica.eq(1));
					break;
				case EGRESSO_INTERNACAO:
					expressions.add(tbFatVisitaDomiciliar.stMotVisEgressoInternacao.eq(1));
					break;
				case CONTROLE_AMBIENTES_VETORES:
					expressions.add(tbFatVisitaDomiciliar.stMotVisCtrlAmbnteVetor.eq(1));
					break;
				case CONVITE_ATIVIDADES_CAMPANHA:
					expressions.add(tbFatVisitaDomiciliar.stMotVisConvteAtviddCltva.eq(1));
					break;
				case ORIENTACAO_PREVENCAO:
					expressions.add(tbFatVisitaDomiciliar.stMotVisOrintacaoPrevncao.eq(1));
					break;
				case OUTROS:
					expressions.add(tbFatVisitaDomiciliar.stMotVisOutros.eq(1));
					break;
				// An enum value with no case here adds no test, so it neither widens nor narrows
				// the OR group.
				default:
					break;
				}
			}
			
			// For example, choosing CADASTRAMENTO_ATUALIZACAO together with the NULL_VALUE option
			// gives stMotVisCadAtt = 1 OR sum of flags = 0.
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		// Follow-up sub-reasons are filtered on the detailed stAcomp columns. The case order here
		// is the same order in which the projection numbers these columns, from
		// stMotVisAcompanhamento1 to stMotVisAcompanhamento23.
		filters3 = selectors.dynamicSelectorValueOf(RelatorioFichaVisitaDomiciliarSeletores.MOTIVOS_DE_VISITA_ACOMPANHAMENTO);
		
		if(filters3 != null) {
			List<BooleanExpression> expressions = new ArrayList<>();
			
			for (Long idMotivoVisita : filters3) {
				MotivoVisitaDbEnum motivoVisita = MotivoVisitaDbEnum.getDbEnumById(idMotivoVisita);
				// Each case adds an equality with 1 on its own column, and the OR built below
				// keeps a visit that has any selected sub-reason marked.
				switch (motivoVisita) {
				case GESTANTE:
					expressions.add(tbFatVisitaDomiciliar.stAcompGestante.eq(1));
					break;
				case PUERPERA:
					expressions.add(tbFatVisitaDomiciliar.stAcompPuerpera.eq(1));
					break;
				case RECEMNASCIDO:
					expressions.add(tbFatVisitaDomiciliar.stAcompRecemNascido.eq(1));
					break;
				case CRIANCA:
					expressions.add(tbFatVisitaDomiciliar.stAcompCrianca.eq(1));
					break;
				case DESNUTRICAO:
					expressions.add(tbFatVisitaDomiciliar.stAcompPessoaDesnutricao.eq(1));
					break;
				case REABILITACAO_DEFICIENCIA:
					expressions.add(tbFatVisitaDomiciliar.stAcompPessoaReabilDeficie.eq(1));
					break;
				case HIPERTENSAO:
					expressions.add(tbFatVisitaDomiciliar.stAcompPessoaHipertensao.eq(1));
					break;
				case DIABETES:
					expressions.add(tbFatVisitaDomiciliar.stAcompPessoaDiabetes.eq(1));
					break;
				case ASMA:
					expressions.add(tbFatVisitaDomiciliar.stAcompPessoaAsma.eq(1));
					break;
				case DPOC_ENFISEMA:
					expressions.add(tbFatVisitaDomiciliar.stAcompPessoaDpocEnfisema.eq(1));
					break;
				case CANCER:
					expressions.add(tbFatVisitaDomiciliar.stAcompPessoaCancer.eq(1));
					break;
				case OUTRASDOENCASCRONICAS:
					expressions.add(tbFatVisitaDomiciliar.stAcompPessoaDoencaCronica.eq(1));
					break;
				case HANSENIASE:
					expressions.add(tbFatVisitaDomiciliar.stAcompPessoaHanseniase.eq(1));
					break;
				case TUBERCULOSE:
					expressions.add(tbFatVisitaDomiciliar.stAcompPessoaTuberculose.eq(1));
					break;
				case SINTOMATICOS_RESPIRATORIOS:
					expressions.add(tbFatVisitaDomiciliar.stAcompSintomaticosRespirat.eq(1));
					break;
				case TABAGISTA:
					expressions.add(tbFatVisitaDomiciliar.stAcompTabagista.eq(1));
					break;
				case DOMICILIADOS_ACAMADOS:
					expressions.add(tbFatVisitaDomiciliar.stAcompDomiciliadosAcamados.eq(1));
					break;
				case VULNERABILIDADE_SOCIAL:
					expressions.add(tbFatVisitaDomiciliar.stAcompCondiVulnerabSocial.eq(1));
					break;
				case BOLSA_FAMILIA:
					expressions.add(tbFatVisitaDomiciliar.stAcompCondiBolsaFamilia.eq(1));
					break;
				case SAUDE_MENTAL:
					expressions.add(tbFatVisitaDomiciliar.stAcompSaudeMental.eq(1));
					break;
				case USUARIO_ALCOOL:
					expressions.add(tbFatVisitaDomiciliar.stAcompUsuarioAlcool.eq(1));
					break;
				case USUARIO_OUTRAS_DROGAS:
					expressions.add(tbFatVisitaDomiciliar.stAcompUsuarioOutrasDrogra.eq(1));
					break;
				case PESSOA_IDOSA:
					expressions.add(tbFatVisitaDomiciliar.stAcompPessoaIdosa.eq(1));
					break;
				default:
					break;
				}
			}
			
			// This OR group is ANDed with the main reason group above, so a row has to satisfy
			// both when both selectors are given.
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		// Environmental and vector control sub-reasons are handled the same way, and their four
		// cases line up with the stMtVsCtrlAmbnteVetor1 to 4 aliases in the projection.
		filters3 = selectors.dynamicSelectorValueOf(RelatorioFichaVisitaDomiciliarSeletores.MOTIVOS_DE_VISITA_CONTROLE_AMBIENTAL_VETORIAL);
		
		if(filters3 != null) {
			List<BooleanExpression> expressions = new ArrayList<>();
			
			for (Long idMotivoVisita : filters3) {
				MotivoVisitaDbEnum motivoVisita = MotivoVisitaDbEnum.getDbEnumById(idMotivoVisita);
				switch (motivoVisita) {
				case ACAO_EDUCATIVA:
					expressions.add(tbFatVisitaDomiciliar.stCtrlAmbVetAcaoEducativa.eq(1));
					break;
				case IMOVEL_COM_FOCO:
					expressions.add(tbFatVisitaDomiciliar.stCtrlAmbVetImovelFoco.eq(1));
					break;
				case ACAO_MECANICA:
					expressions.add(tbFatVisitaDomiciliar.stCtrlAmbVetAcaoMecanica.eq(1));
					break;
				case TRATAMENTO_FOCAL:
					expressions.add(tbFatVisitaDomiciliar.stCtrlAmbVetTratamntFocal.eq(1));
					break;
				default:
					break;
				}
			}
			
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		// Active-search sub-reasons, whose four cases line up with the stMotVisBuscaAtiva1 to 4
		// aliases in the projection.
		filters3 = selectors.dynamicSelectorValueOf(RelatorioFichaVisitaDomiciliarSeletores.MOTIVOS_DE_VISITA_BUSCA_ATIVA);
		
		if(filters3 != null) {
			List<BooleanExpression> expressions = new ArrayList<>();
			
			for (Long idMotivoVisita : filters3) {
				MotivoVisitaDbEnum motivoVisita = MotivoVisitaDbEnum.getDbEnumById(idMotivoVisita);
				switch (motivoVisita) {
				case CONSULTA:
					expressions.add(tbFatVisitaDomiciliar.stBuscaAtivaConsulta.eq(1));
					break;
				case EXAME:
					expressions.add(tbFatVisitaDomiciliar.stBuscaAtivaExame.eq(1));
					break;
				case VACINA:
					expressions.add(tbFatVisitaDomiciliar.stBuscaAtivaVacina.eq(1));
					break;
				case CONDICIONALIDADES_BOLSA_FAMILIA:
					expressions.add(tbFatVisitaDomiciliar.stBuscaAtivaBolsaFamilia.eq(1));
					break;
				default:
					break;
				}
			}
			
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		// Micro-area is a plain string column on the fact table, so it is matched with IN
		// directly, with no join.
		filters  = selectors.dynamicSelectorValueOf(RelatorioFichaVisitaDomiciliarSeletores.MICROAREA);
		
		if(filters != null && filters.isEmpty() == false) {
			query = query.where(tbFatVisitaDomiciliar.nuMicroArea.in(filters));
		}			
		
		// The age-group and age selectors are looked up with keys from the individual-care
		// report's selector class, not this report's.
		filters = selectors.dynamicSelectorValueOf(RelatorioFichaAtendimentoIndividualSeletores.FAIXA_ETARIA);
		
		if(filters != null && filters.isEmpty() == false) {
			query = query.leftJoin(tbDimFaixaEtaria).on(tbDimFaixaEtaria.coSeqDimFaixaEtaria.eq(tbFatVisitaDomiciliar.coDimFaixaEtaria));
			query = query.where(tbDimFaixaEtaria.nuIdentificador.in(filters));
		}	
		
		// Each age range is tested against the age at the date the visit was registered, and
		// matching any one range keeps the row.
		List<RangeValueUnit<Integer>> filters4 = selectors.dynamicSelectorValueOf(RelatorioFichaAtendimentoIndividualSeletores.IDADE);
		
		if(filters4 != null && filters4.isEmpty() == false) {
			// An inner join to the time dimension provides the registration date that age is
			// measured against, so fact rows without a matching time row are dropped.
			query = query.join(tbDimTempo).on(tbDimTempo.coSeqDimTempo.eq(tbFatVisitaDomiciliar.coDimTempo));
			List<BooleanExpression> expressions = new ArrayList<>();
			for (RangeValueUnit<Integer> rangeValue : filters4) {
				// The unit of each range picks the SQL date part, so one filter can mix ranges
				// given in different units.
				DatePart datePart = UnitOption.valueOf(rangeValue.getUnit()).getDatePart();
				// Age is the number of date-part units from birth date to registration date, as
				// computed by the database's datediff.
				NumberExpression<Integer> datediff = SQLExpressions.datediff(datePart, tbFatVisitaDomiciliar.dtNascimento, tbDimTempo.dtRegistro);
				// SQL BETWEEN includes both ends. For example, a year range from 0 to 4 keeps a
				// visit when the difference in years is 0, 1, 2, 3 or 4.
				expressions.add(datediff.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
			}
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		// Each column is aliased to the name of the field built in the constructor. The detailed
		// sub-reason columns are renamed to the numbered aliases, for example stAcompGestante
		// becomes stMotVisAcompanhamento1 and stBuscaAtivaVacina becomes stMotVisBuscaAtiva3.
		return query.list(tbFatVisitaDomiciliar.coDimCbo.as("coDimCbo"),
				tbFatVisitaDomiciliar.coDimDesfechoVisita.as("coDimDesfechoVisita"),
				tbFatVisitaDomiciliar.coDimEquipe.as("coDimEquipe"),
				tbFatVisitaDomiciliar.coDimMunicipio.as("coDimMunicipio"),
				tbFatVisitaDomiciliar.coDimProfissional.as("coDimProfissional"),
				tbFatVisitaDomiciliar.coDimTempo.as("coDimTempo"),
				tbFatVisitaDomiciliar.coDimTipoFicha.as("coDimTipoFicha"),
				tbFatVisitaDomiciliar.coDimTipoImovel.as("coDimTipoImovel"),
				tbFatVisitaDomiciliar.coDimSexo.as("coDimSexo"),
				tbFatVisitaDomiciliar.coDimTurno.as("coDimTurno"),
				tbFatVisitaDomiciliar.coDimUnidadeSaude.as("coDimUnidadeSaude"),
				tbFatVisitaDomiciliar.coDimFaixaEtaria.as("coDimFaixaEtaria"),
				tbFatVisitaDomiciliar.coDimTipoGlicemia.as("coDimTipoGlicemia"),
				tbFatVisitaDomiciliar.dtNascimento.as("dtNascimento"),
				tbFatVisitaDomiciliar.nuAltura.as("nuAltura"),
				tbFatVisitaDomiciliar.nuCns.as("nuCns"),
				tbFatVisitaDomiciliar.nuCpfCidadao.as("nuCpfCidadao"),
				tbFatVisitaDomiciliar.nuMicroArea.as("nuMicroArea"),
				tbFatVisitaDomiciliar.nuPeso.as("nuPeso"),
				tbFatVisitaDomiciliar.nuMedicaoGlicemia.as("nuMedicaoGlicemia"),
				tbFatVisitaDomiciliar.nuMedicaoPressaoArterial.as("nuMedicaoPressaoArterial"),
				tbFatVisitaDomiciliar.nuMedicaoTemperatura.as("nuMedicaoTemperatura"),
				tbFatVisitaDomiciliar.nuUuidFicha.as("nuUuidFicha"),
				tbFatVisitaDomiciliar.stMotVisAcompanhamento.as("stMotVisAcompanhamento"),
				tbFatVisitaDomiciliar.stAcompGestante.as("stMotVisAcompanhamento1"),
				tbFatVisitaDomiciliar.stAcompPessoaDpocEnfisema.as("stMotVisAcompanhamento10"),
				tbFatVisitaDomiciliar.stAcompPessoaCancer.as("stMotVisAcompanhamento11"),
				tbFatVisitaDomiciliar.stAcompPessoaDoencaCronica.as("stMotVisAcompanhamento12"),
				tbFatVisitaDomiciliar.stAcompPessoaHanseniase.as("stMotVisAcompanhamento13"),
				tbFatVisitaDomiciliar.stAcompPessoaTuberculose.as("stMotVisAcompanhamento14"),
				tbFatVisitaDomiciliar.stAcompSintomaticosRespirat.as("stMotVisAcompanhamento15"),
				tbFatVisitaDomiciliar.stAcompTabagista.as("stMotVisAcompanhamento16"),
				tbFatVisitaDomiciliar.stAcompDomiciliadosAcamados.as("stMotVisAcompanhamento17"),
				tbFatVisitaDomiciliar.stAcompCondiVulnerabSocial.as("stMotVisAcompanhamento18"),
				tbFatVisitaDomiciliar.stAcompCondiBolsaFamilia.as("stMotVisAcompanhamento19"),
				tbFatVisitaDomiciliar.stAcompPuerpera.as("stMotVisAcompanhamento2"),
				tbFatVisitaDomiciliar.stAcompSaudeMental.as("stMotVisAcompanhamento20"),
				tbFatVisitaDomiciliar.stAcompUsuarioAlcool.as("stMotVisAcompanhamento21"),
				tbFatVisitaDomiciliar.stAcompUsuarioOutrasDrogra.as("stMotVisAcompanhamento22"),
				tbFatVisitaDomiciliar.stAcompPessoaIdosa.as("stMotVisAcompanhamento23"),
				tbFatVisitaDomiciliar.stAcompRecemNascido.as("stMotVisAcompanhamento3"),
				tbFatVisitaDomiciliar.stAcompCrianca.as("stMotVisAcompanhamento4"),
				tbFatVisitaDomiciliar.stAcompPessoaDesnutricao.as("stMotVisAcompanhamento5"),
				tbFatVisitaDomiciliar.stAcompPessoaReabilDeficie.as("stMotVisAcompanhamento6"),
				tbFatVisitaDomiciliar.stAcompPessoaHipertensao.as("stMotVisAcompanhamento7"),
				tbFatVisitaDomiciliar.stAcompPessoaDiabetes.as("stMotVisAcompanhamento8"),
				tbFatVisitaDomiciliar.stAcompPessoaAsma.as("stMotVisAcompanhamento9"),
				tbFatVisitaDomiciliar.stMotVisBuscaAtiva.as("stMotVisBuscaAtiva"),
				tbFatVisitaDomiciliar.stBuscaAtivaConsulta.as("stMotVisBuscaAtiva1"),
				tbFatVisitaDomiciliar.stBuscaAtivaExame.as("stMotVisBuscaAtiva2"),
				tbFatVisitaDomiciliar.stBuscaAtivaVacina.as("stMotVisBuscaAtiva3"),
				tbFatVisitaDomiciliar.stBuscaAtivaBolsaFamilia.as("stMotVisBuscaAtiva4"),
				tbFatVisitaDomiciliar.stMotVisCadAtt.as("stMotVisCadAtt"),
				tbFatVisitaDomiciliar.stMotVisConvteAtviddCltva.as("stMotVisConvteAtviddCltva"),
				tbFatVisitaDomiciliar.stMotVisCtrlAmbnteVetor.as("stMotVisCtrlAmbnteVetor"),
				tbFatVisitaDomiciliar.stMotVisEgressoInternacao.as("stMotVisEngressoInternacao"),
				tbFatVisitaDomiciliar.stMotVisOrintacaoPrevncao.as("stMotVisOrintacaoPrevncao"),
				tbFatVisitaDomiciliar.stMotVisOutros.as("stMotVisOutros"),
				tbFatVisitaDomiciliar.stMotVisVisitaPeriodica.as("stMotVisVisitaPeriodica"),
				tbFatVisitaDomiciliar.stCtrlAmbVetAcaoEducativa.as("stMtVsCtrlAmbnteVetor1"),
				tbFatVisitaDomiciliar.stCtrlAmbVetImovelFoco.as("stMtVsCtrlAmbnteVetor2"),
				tbFatVisitaDomiciliar.stCtrlAmbVetAcaoMecanica.as("stMtVsCtrlAmbnteVetor3"),
				tbFatVisitaDomiciliar.stCtrlAmbVetTratamntFocal.as("stMtVsCtrlAmbnteVetor4"),
				tbFatVisitaDomiciliar.stVisitaCompartilhada.as("stVisitaCompartilhada"));		
	}
}
