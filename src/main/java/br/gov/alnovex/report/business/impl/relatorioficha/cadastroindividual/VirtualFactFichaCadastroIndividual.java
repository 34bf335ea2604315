/*
 * Builds a Querydsl SQL subquery over the individual-registration fact table and exposes its
 * columns as typed paths for an outer report query. Each public field names one projected column
 * through the table path given to the constructor, so the outer query reads a column by using the
 * field. getQuery first applies the location, team, professional and CBO selectors. Then, only
 * when a period is set, it keeps active fichas that have a citizen row valid on the period's
 * start, and adds one condition or inner join for each dynamic selector present. Projection
 * aliases and field names must stay in step, and without a period the method throws.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.UnitOption;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEtnia;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFaixaEtaria;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFrequenciaAlimentacao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimIdentidadeGenero;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimNacionalidade;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimPovoComunidadTrad;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimRacaCor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSituacaoTrabalho;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempoMoradorRua;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoCondicaoPeso;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoEscolaridade;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoOrientacaoSexual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoParentesco;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoSaidaCadastro;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;

import com.mysema.query.Tuple;
import com.mysema.query.sql.DatePart;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.DatePath;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * getQuery is the only method. It builds each call's query from its selectors argument and starts
 * a new SQLSubQuery every time, so one instance can serve several calls without filters carrying
 * over. All instance fields are final and are fixed once the constructor finishes.
 */
public class VirtualFactFichaCadastroIndividual extends VirtualFact<RelatorioFichaSeletor> {

	/**
	 * Each field reads one subquery column by alias through the inherited table. The alias strings
	 * must match those in getQuery's projection.
	 */
	public final NumberPath<Long> coDimCbo = Expressions.numberPath(Long.class, table, "coDimCbo");
	/**
	 * Holds the fact's coDimCboCidadao. The OCUPACAO selector joins the CBO dimension on this
	 * column, while the static CBO selector compares coDimCbo instead, so the two selectors test
	 * different columns of the same row.
	 */
	public final NumberPath<Long> coDimCboCidadao = Expressions.numberPath(Long.class, table, "coDimCboCidadao");
	/**
	 * The team selector's id list is tested against this column with IN, before any dynamic filter
	 * is added.
	 */
	public final NumberPath<Long> coDimEquipe = Expressions.numberPath(Long.class, table, "coDimEquipe");
	public final NumberPath<Long> coDimEtnia = Expressions.numberPath(Long.class, table, "coDimEtnia");
	public final NumberPath<Long> coDimFrequenciaAlimentacao = Expressions.numberPath(Long.class, table, "coDimFrequenciaAlimentacao");
	public final NumberPath<Long> coDimIdentidadeGenero = Expressions.numberPath(Long.class, table, "coDimIdentidadeGenero");
	/**
	 * Municipality is the first static filter in getQuery. Whether it is set also decides which
	 * citizen validity column the period check reads.
	 */
	public final NumberPath<Long> coDimMunicipio = Expressions.numberPath(Long.class, table, "coDimMunicipio");
	public final NumberPath<Long> coDimMunicipioCidadao = Expressions.numberPath(Long.class, table, "coDimMunicipioCidadao");
	public final NumberPath<Long> coDimNacionalidade = Expressions.numberPath(Long.class, table, "coDimNacionalidade");
	public final NumberPath<Long> coDimPaisNascimento = Expressions.numberPath(Long.class, table, "coDimPaisNascimento");
	public final NumberPath<Long> coDimPovoComunidadTrad = Expressions.numberPath(Long.class, table, "coDimPovoComunidadTrad");
	/**
	 * The professional selector is tested against this column with in, not eq.
	 */
	public final NumberPath<Long> coDimProfissional = Expressions.numberPath(Long.class, table, "coDimProfissional");
	public final NumberPath<Long> coDimRacaCor = Expressions.numberPath(Long.class, table, "coDimRacaCor");
	public final NumberPath<Long> coDimSexo = Expressions.numberPath(Long.class, table, "coDimSexo");
	public final NumberPath<Long> coDimSituacaoTrabalho = Expressions.numberPath(Long.class, table, "coDimSituacaoTrabalho");
	/**
	 * Projected from the fact's own coDimTempo. Inside getQuery a local variable with the same
	 * name shadows this field and refers to the citizen table's start key instead.
	 */
	public final NumberPath<Long> coDimTempo = Expressions.numberPath(Long.class, table, "coDimTempo");
	public final NumberPath<Long> coDimTempoMoradorRua = Expressions.numberPath(Long.class, table, "coDimTempoMoradorRua");
	/**
	 * This is the fact table's own validity key, as projected. The period check in getQuery does
	 * not read it; it reads a validity column of tbFatCidadao that is picked by the location
	 * filters.
	 */
	public final NumberPath<Long> coDimTempoValidade = Expressions.numberPath(Long.class, table, "coDimTempoValidade");
	public final NumberPath<Long> coDimTempoValidadeRecusa = Expressions.numberPath(Long.class, table, "coDimTempoValidadeRecusa");
	public final NumberPath<Long> coDimTipoCondicaoPeso = Expressions.numberPath(Long.class, table, "coDimTipoCondicaoPeso");
	public final NumberPath<Long> coDimTipoEscolaridade = Expressions.numberPath(Long.class, table, "coDimTipoEscolaridade");
	public final NumberPath<Long> coDimTipoFicha = Expressions.numberPath(Long.class, table, "coDimTipoFicha");
	public final NumberPath<Long> coDimTipoOrientacaoSexual = Expressions.numberPath(Long.class, table, "coDimTipoOrientacaoSexual");
	public final NumberPath<Long> coDimTipoParentesco = Expressions.numberPath(Long.class, table, "coDimTipoParentesco");
	public final NumberPath<Long> coDimTipoSaidaCadastro = Expressions.numberPath(Long.class, table, "coDimTipoSaidaCadastro");
	/**
	 * Compared with eq when the unit selector is present. Together with municipality, it also
	 * steers the choice of validity column.
	 */
	public final NumberPath<Long> coDimUnidadeSaude = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude");
	/**
	 * Projected as stored. The FAIXA_ETARIA filter does not compare this column; it computes an
	 * age from dtNascimento against the period's start date and joins the chosen bands on that
	 * age.
	 */
	public final NumberPath<Long> coDimFaixaEtaria = Expressions.numberPath(Long.class, table, "coDimFaixaEtaria");
	/**
	 * The fact's key. Both citizen EXISTS checks in getQuery correlate on it through
	 * tbFatCidadao.coFatCadIndividual, so it ties each projected row to its own citizen rows.
	 */
	public final NumberPath<Long> coSeqFatCadIndividual = Expressions.numberPath(Long.class, table, "coSeqFatCadIndividual");
	public final DatePath<java.sql.Date> dtEntradaBrasil = Expressions.datePath(java.sql.Date.class, table, "dtEntradaBrasil");
	/**
	 * The age-band and age-range filters in getQuery compute datediff from this column to the
	 * period's start date. A null here becomes -1 in the band filter and gives no match in the
	 * range filter.
	 */
	public final DatePath<java.sql.Date> dtNascimento = Expressions.datePath(java.sql.Date.class, table, "dtNascimento");
	public final DatePath<java.sql.Date> dtNaturalizacao = Expressions.datePath(java.sql.Date.class, table, "dtNaturalizacao");
	/**
	 * Projected only. The alive check under VIVO_DADO_GLOBAL reads stVivo on citizen rows, not
	 * this date.
	 */
	public final DatePath<java.sql.Date> dtObito = Expressions.datePath(java.sql.Date.class, table, "dtObito");
	public final StringPath nuCns = Expressions.stringPath(table, "nuCns");
	public final StringPath nuCnsResponsavel = Expressions.stringPath(table, "nuCnsResponsavel");
	/**
	 * Read as a string. The MICROAREA selector's values are compared to the fact column with IN,
	 * so codes must match character for character, including any leading zeros.
	 */
	public final StringPath nuMicroArea = Expressions.stringPath(table, "nuMicroArea");
	public final StringPath nuUuidFicha = Expressions.stringPath(table, "nuUuidFicha");
	public final StringPath nuUuidFichaOrigem = Expressions.stringPath(table, "nuUuidFichaOrigem");
	/**
	 * The st fields are Integer paths. getQuery tests the underlying columns in one of four ways,
	 * depending on the selector: eq with a selected value, eq(1) for detail flags, IN, or IS NULL.
	 */
	public final NumberPath<Integer> stAcamado = Expressions.numberPath(Integer.class, table, "stAcamado");
	public final NumberPath<Integer> stAcompanhadoInstituicao = Expressions.numberPath(Integer.class, table, "stAcompanhadoInstituicao");
	public final NumberPath<Integer> stAlcool = Expressions.numberPath(Integer.class, table, "stAlcool");
	public final NumberPath<Integer> stAvc = Expressions.numberPath(Integer.class, table, "stAvc");
	public final NumberPath<Integer> stCancer = Expressions.numberPath(Integer.class, table, "stCancer");
	public final NumberPath<Integer> stComunidadeTradicional = Expressions.numberPath(Integer.class, table, "stComunidadeTradicional");
	public final NumberPath<Integer> stDefiAuditiva = Expressions.numberPath(Integer.class, table, "stDefiAuditiva");
	/**
	 * stDeficiencia is filtered by a plain IN of the selected values. Its detail flags
	 * stDefiAuditiva to stDefiTea are filtered separately under QUAL_DEFICIENCIA, and the two
	 * selectors are ANDed when both are present.
	 */
	public final NumberPath<Integer> stDeficiencia = Expressions.numberPath(Integer.class, table, "stDeficiencia");
	public final NumberPath<Integer> stDefiFisica = Expressions.numberPath(Integer.class, table, "stDefiFisica");
	public final NumberPath<Integer> stDefiIntelectualCognitiva = Expressions.numberPath(Integer.class, table, "stDefiIntelectualCognitiva");
	public final NumberPath<Integer> stDefiOutra = Expressions.numberPath(Integer.class, table, "stDefiOutra");
	public final NumberPath<Integer> stDefiVisual = Expressions.numberPath(Integer.class, table, "stDefiVisual");
	public final NumberPath<Integer> stDefiTea = Expressions.numberPath(Integer.class, table, "stDefiTea");
	public final NumberPath<Integer> stDesconheceMae = Expressions.numberPath(Integer.class, table, "stDesconheceMae");
	public final NumberPath<Integer> stDesconhecePai = Expressions.numberPath(Integer.class, table, "stDesconhecePai");
	public final NumberPath<Integer> stDiabete = Expressions.numberPath(Integer.class, table, "stDiabete");
	public final NumberPath<Integer> stDoencaCardiaca = Expressions.numberPath(Integer.class, table, "stDoencaCardiaca");
	public final NumberPath<Integer> stDoencaCardInsuficiencia = Expressions.numberPath(Integer.class, table, "stDoencaCardInsuficiencia");
	public final NumberPath<Integer> stDoencaCardNSabe = Expressions.numberPath(Integer.class, table, "stDoencaCardNSabe");
	public final NumberPath<Integer> stDoencaCardOutro = Expressions.numberPath(Integer.class, table, "stDoencaCardOutro");
	public final NumberPath<Integer> stDoencaRespiraAsma = Expressions.numberPath(Integer.class, table, "stDoencaRespiraAsma");
	public final NumberPath<Integer> stDoencaRespiraDpocEnfisem = Expressions.numberPath(Integer.class, table, "stDoencaRespiraDpocEnfisem");
	public final NumberPath<Integer> stDoencaRespiraNSabe = Expressions.numberPath(Integer.class, table, "stDoencaRespiraNSabe");
	public final NumberPath<Integer> stDoencaRespiraOutra = Expressions.numberPath(Integer.class, table, "stDoencaRespiraOutra");
	public final NumberPath<Integer> stDoencaRespiratoria = Expressions.numberPath(Integer.class, table, "stDoencaRespiratoria");
	public final NumberPath<Integer> stDomiciliado = Expressions.numberPath(Integer.class, table, "stDomiciliado");
	public final NumberPath<Integer> stFrequentaCreche = Expressions.numberPath(Integer.class, table, "stFrequentaCreche");
	public final NumberPath<Integer> stFrequentaCuidador = Expressions.numberPath(Integer.class, table, "stFrequentaCuidador");
	public final NumberPath<Integer> stFumante = Expressions.numberPath(Integer.class, table, "stFumante");
	public final NumberPath<Integer> stGestante = Expressions.numberPath(Integer.class, table, "stGestante");
	public final NumberPath<Integer> stHanseniase = Expressions.numberPath(Integer.class, table, "stHanseniase");
	public final NumberPath<Integer> stHigienePessoalAcesso = Expressions.numberPath(Integer.class, table, "stHigienePessoalAcesso");
	public final NumberPath<Integer> stHigPessBanho = Expressions.numberPath(Integer.class, table, "stHigPessBanho");
	public final NumberPath<Integer> stHigPessHigieneBucal = Expressions.numberPath(Integer.class, table, "stHigPessHigieneBucal");
	public final NumberPath<Integer> stHigPessOutros = Expressions.numberPath(Integer.class, table, "stHigPessOutros");
	public final NumberPath<Integer> stHigPessSanitario = Expressions.numberPath(Integer.class, table, "stHigPessSanitario");
	public final NumberPath<Integer> stHipertensaoArterial = Expressions.numberPath(Integer.class, table, "stHipertensaoArterial");
	public final NumberPath<Integer> stInfarto = Expressions.numberPath(Integer.class, table, "stInfarto");
	public final NumberPath<Integer> stInformarIdentidadeGenero = Expressions.numberPath(Integer.class, table, "stInformarIdentidadeGenero");
	public final NumberPath<Integer> stInformarOrientacaoSexual = Expressions.numberPath(Integer.class, table, "stInformarOrientacaoSexual");
	public final NumberPath<Integer> stInternacao12 = Expressions.numberPath(Integer.class, table, "stInternacao12");
	/**
	 * Filtered like stDeficiencia, by a plain IN, under the ESTA_EM_SITUACAO_DE_RUA selector.
	 */
	public final NumberPath<Integer> stMoradorRua = Expressions.numberPath(Integer.class, table, "stMoradorRua");
	public final NumberPath<Integer> stOrigAlimenDoacaoPopular = Expressions.numberPath(Integer.class, table, "stOrigAlimenDoacaoPopular");
	public final NumberPath<Integer> stOrigAlimenDoacaoReli = Expressions.numberPath(Integer.class, table, "stOrigAlimenDoacaoReli");
	public final NumberPath<Integer> stOrigAlimenDoacaoRest = Expressions.numberPath(Integer.class, table, "stOrigAlimenDoacaoRest");
	public final NumberPath<Integer> stOrigAlimenOutros = Expressions.numberPath(Integer.class, table, "stOrigAlimenOutros");
	public final NumberPath<Integer> stOrigAlimenRestaurantePop = Expressions.numberPath(Integer.class, table, "stOrigAlimenRestaurantePop");
	public final NumberPath<Integer> stOutraDroga = Expressions.numberPath(Integer.class, table, "stOutraDroga");
	public final NumberPath<Integer> stParticipaGrupoComunitario = Expressions.numberPath(Integer.class, table, "stParticipaGrupoComunitario");
	public final NumberPath<Integer> stPic = Expressions.numberPath(Integer.class, table, "stPic");
	public final NumberPath<Integer> stPlanoSaudePrivado = Expressions.numberPath(Integer.class, table, "stPlanoSaudePrivado");
	public final NumberPath<Integer> stProblemaRins = Expressions.numberPath(Integer.class, table, "stProblemaRins");
	public final NumberPath<Integer> stProblemaRinsInsuficiencia = Expressions.numberPath(Integer.class, table, "stProblemaRinsInsuficiencia");
	public final NumberPath<Integer> stProblemaRinsNaoSabe = Expressions.numberPath(Integer.class, table, "stProblemaRinsNaoSabe");
	public final NumberPath<Integer> stProblemaRinsOutro = Expressions.numberPath(Integer.class, table, "stProblemaRinsOutro");
	public final NumberPath<Integer> stRecebeBeneficio = Expressions.numberPath(Integer.class, table, "stRecebeBeneficio");
	public final NumberPath<Integer> stRecusaCadastro = Expressions.numberPath(Integer.class, table, "stRecusaCadastro");
	public final NumberPath<Integer> stReferenciaFamiliar = Expressions.numberPath(Integer.class, table, "stReferenciaFamiliar");
	/**
	 * Tested by CIDADAO_E_O_RESPONSAVEL_FAMILIAR, the first of the yes/no selectors in getQuery.
	 */
	public final NumberPath<Integer> stResponsavelFamiliar = Expressions.numberPath(Integer.class, table, "stResponsavelFamiliar");
	/**
	 * stTipoCuidadoCrianca1 to 6 are the aliases given in getQuery to stResponsCriancaAdultoResp,
	 * OutraCrian, Adolescente, Sozinha, Creche and Outro, in that order.
	 */
	public final NumberPath<Integer> stTipoCuidadoCrianca1 = Expressions.numberPath(Integer.class, table, "stTipoCuidadoCrianca1");
	public final NumberPath<Integer> stTipoCuidadoCrianca2 = Expressions.numberPath(Integer.class, table, "stTipoCuidadoCrianca2");
	public final NumberPath<Integer> stTipoCuidadoCrianca3 = Expressions.numberPath(Integer.class, table, "stTipoCuidadoCrianca3");
	public final NumberPath<Integer> stTipoCuidadoCrianca4 = Expressions.numberPath(Integer.class, table, "stTipoCuidadoCrianca4");
	public final NumberPath<Integer> stTipoCuidadoCrianca5 = Expressions.numberPath(Integer.class, table, "stTipoCuidadoCrianca5");
	public final NumberPath<Integer> stTipoCuidadoCrianca6 = Expressions.numberPath(Integer.class, table, "stTipoCuidadoCrianca6");
	public final NumberPath<Integer> stTratamentoPsiquiatra = Expressions.numberPath(Integer.class, table, "stTratamentoPsiquiatra");
	public final NumberPath<Integer> stTuberculose = Expressions.numberPath(Integer.class, table, "stTuberculose");
	public final NumberPath<Integer> stUsaPlantaMedicinal = Expressions.numberPath(Integer.class, table, "stUsaPlantaMedicinal");
	public final NumberPath<Integer> stVisitaFamiliarFrequente = Expressions.numberPath(Integer.class, table, "stVisitaFamiliarFrequente");
	public final NumberPath<Integer> stAlimentosAcabSemDinheiro = Expressions.numberPath(Integer.class, table, "stAlimentosAcabSemDinheiro");
	/**
	 * Unlike the other fields, the alias string here differs from the field name.
	 */
	public final NumberPath<Integer> stComeuOqueTinhaDinheiroAcabou = Expressions.numberPath(Integer.class, table, "stComeuQueTinhaDnheirAcab");

	/**
	 * The field initializers above use the inherited table. Java runs them only after this super
	 * call returns, so they see whatever table holds at that point.
	 */
	public VirtualFactFichaCadastroIndividual(final SimplePath<Void> table) {
		// Every field path is created with this same table as its parent, so each column is
		// addressed as a property of that table under its alias.
		super(table);
	}

	/**
	 * Builds the cadastro individual fact subquery. Location, team, professional and CBO selectors
	 * narrow it in every case, while all dynamic selectors apply only inside the period branch.
	 * Without a period flag of TRUE and a non-null period, the method throws instead of returning.
	 */
	@Override
	public ListSubQuery<Tuple> getQuery(final RelatorioFichaSeletor selectors) {
		// QTbFatCadIndividual.tbFatCadIndividual is the single alias for the fact table throughout
		// this method. Every where, join and projected column below refers to it.
		SQLSubQuery query = new SQLSubQuery().from(QTbFatCadIndividual.tbFatCadIndividual);

		// Each of these selectors is optional: a null value leaves that dimension unrestricted.
		boolean isFilterMunicipio = selectors.getIdDimMunicipio() != null;
		// Compared with eq on the fact column. An id that no fact row carries empties the result
		// rather than raising an error.
		if (isFilterMunicipio) {
			query = query.where(QTbFatCadIndividual.tbFatCadIndividual.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
		}

		// The unit flag is kept for the validity choice further down, as well as for this filter.
		boolean isFilterUnidadeSaude = selectors.getIdDimUnidadeSaude() != null;
		if (isFilterUnidadeSaude) {
			query = query.where(QTbFatCadIndividual.tbFatCadIndividual.coDimUnidadeSaude.eq(selectors.getIdDimUnidadeSaude()));
		}

		// The list is read once. It serves both the IN filter and, through isFilterEquipe, the
		// choice of validity column.
		List<Long> idsEquipePrincipalMaisEquipesVinculadas = selectors.getIdsEquipePrincipalMaisEquipesVinculadas();
		// Only a null list skips the team filter. The same flag also chooses the validity column
		// inside the period branch.
		boolean isFilterEquipe = idsEquipePrincipalMaisEquipesVinculadas != null;
		if (isFilterEquipe) {
			query = query.where(QTbFatCadIndividual.tbFatCadIndividual.coDimEquipe.in(idsEquipePrincipalMaisEquipesVinculadas));
		}

		// This filter uses in rather than eq, so the getter's value becomes the IN operand.
		if (selectors.getIdDimProfissional() != null) {
			query = query.where(QTbFatCadIndividual.tbFatCadIndividual.coDimProfissional.in(selectors.getIdDimProfissional()));
		}

		// Compared with coDimCbo on the fact row. The dynamic OCUPACAO filter further down uses
		// coDimCboCidadao and the CBO dimension instead.
		if (selectors.getIdDimCbo() != null) {
			query = query.where(QTbFatCadIndividual.tbFatCadIndividual.coDimCbo.eq(selectors.getIdDimCbo()));
		}

		// Boolean.TRUE.equals treats a null flag as false.
		if (Boolean.TRUE.equals(selectors.getDataPeriodo()) && selectors.getPeriodo() != null) {

			// queryCidadao is a correlated subquery on the static tbFatCidadao alias. It is only
			// turned into EXISTS below and never projected, so it needs no list call.
			SQLSubQuery queryCidadao = new SQLSubQuery().from(QTbFatCidadao.tbFatCidadao);

			// This local variable shadows the field coDimTempo. Until the end of the branch the
			// name means the citizen table's start key.
			NumberPath<Long> coDimTempo = QTbFatCidadao.tbFatCidadao.coDimTempo;
			// Citizen rows point back to their fact row through this column.
			NumberPath<Long> coFatCadIndividual = QTbFatCidadao.tbFatCidadao.coFatCadIndividual;
			// This default validity column stays in use whenever no municipality filter is set,
			// even if unit or team filters are present. Team validity needs municipality, unit and
			// team all filtered, and unit validity needs municipality and unit.
			NumberPath<Long> coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValidade;

			// the validity column depends on the most specific location filter applied
			if (isFilterMunicipio && isFilterUnidadeSaude && isFilterEquipe) {
				// Example: with municipality, unit and team all set, the citizen check reads
				// coDimTempoValddEquipe.
				coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddEquipe;
			} else if (isFilterMunicipio && isFilterUnidadeSaude) {
				// Example: with municipality and unit set but a null team list, the check reads
				// coDimTempoValddUniddSaud.
				coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddUniddSaud;
			} else if (isFilterMunicipio) {
				// Example: with municipality and team set but no unit, the first two tests fail,
				// because both need the unit. This branch is taken, so the team filter narrows the
				// facts but not the validity column.
				coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddMunicipio;
			}

			// Only the start date of the period is used; the end date plays no part in this query.
			Long coData = EsusDataUtil.dateToDimensaoTempo(selectors.getPeriodo().getDateInicial());

			// Without this correlation, EXISTS would hold for every fact as soon as any citizen
			// row anywhere was valid on coData.
			queryCidadao = queryCidadao.where(coFatCadIndividual.eq(QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual));
			// A citizen row counts when it is valid on the period's start date: it began on or
			// before coData, and its validity ends strictly after it. With coDimTempo 100 and
			// validity 200, a coData of 100 or 150 matches and 200 does not. The comparison
			// assumes time-dimension keys are ordered like the dates they come from.
			queryCidadao = queryCidadao.where(coDimTempoValidade.gt(coData).and(coDimTempo.loe(coData)));

			// EXISTS keeps one fact row per cadastro even when several citizen rows are valid,
			// where a join here would multiply the rows.
			query = query.where(queryCidadao.exists());
			// Only fichas whose stFichaInativa is exactly 0 are counted; a null flag does not
			// match.
			query = query.where(QTbFatCadIndividual.tbFatCadIndividual.stFichaInativa.eq(0));

			// The selector's value is read as a List of Boolean. A null list means the selector is
			// absent, and the extra check is skipped.
			List<Boolean> filters = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.VIVO_DADO_GLOBAL);
			// The selector holds Booleans. The extra condition applies only when true is among
			// them, so a list holding only false leaves this filter off.
			if (filters != null && filters.contains(true)) {

				// Recomputed from the same start date, so coData keeps the value it already held.
				coData = EsusDataUtil.dateToDimensaoTempo(selectors.getPeriodo().getDateInicial());
				// The self-join on coFatCidadaoRaiz needs a second alias distinct from the static
				// tbFatCidadao, or both sides would render under the same table name.
				QTbFatCidadao tbFatCidadaoRaiz = new QTbFatCidadao("tbFatCidadaoRaizz");
				// The static tbFatCidadao row is matched to the fact. The join then fans out to
				// every tbFatCidadaoRaizz row with the same coFatCidadaoRaiz, including that row
				// itself. A null root value joins nothing, since null never equals null in SQL.
				final SQLSubQuery queryCidadao2 = new SQLSubQuery().from(QTbFatCidadao.tbFatCidadao)
						.join(tbFatCidadaoRaiz)
						.on(QTbFatCidadao.tbFatCidadao.coFatCidadaoRaiz.eq(tbFatCidadaoRaiz.coFatCidadaoRaiz));

				// where on a Querydsl subquery adds to the same object, so these calls need no
				// reassignment.
				queryCidadao2.where(QTbFatCidadao.tbFatCidadao.coFatCadIndividual.eq(QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual));
				// Unlike the check above, this reads validity from every citizen row sharing the
				// same coFatCidadaoRaiz, and always through the general coDimTempoValidade column,
				// whatever location filters are set. EXISTS holds if any one such row is valid at
				// coData, alive (stVivo 1) and not moved (stMudou 0).
				queryCidadao2.where(tbFatCidadaoRaiz.coDimTempoValidade.gt(coData).and(tbFatCidadaoRaiz.coDimTempo.loe(coData)));
				// Both tests are on the root-side alias, so one and the same joined row must be
				// alive and not moved. One row that is alive and another that has not moved do not
				// satisfy it together.
				queryCidadao2.where((tbFatCidadaoRaiz.stVivo.eq(1).and(tbFatCidadaoRaiz.stMudou.eq(0))));

				// Not reassigned: where on the query object adds the condition in place, as with
				// the calls on queryCidadao2. This EXISTS is ANDed with the earlier validity
				// EXISTS, so a fact must pass both.
				query.where(queryCidadao2.exists());
			}

			// The yes/no filters from here on share one shape. Each selected option becomes one
			// predicate, and Options.NULL_VALUE becomes IS NULL, because = never matches a SQL
			// NULL. The predicates are ORed, and the group is ANDed with every other filter.
			// Selecting 1 and NULL_VALUE, for example, keeps rows answering 1 or with no answer.
			List<Integer> filters1 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.CIDADAO_E_O_RESPONSAVEL_FAMILIAR);
			// A null list and an empty list both leave this selector off. The same test guards
			// every dynamic selector below.
			if (filters1 != null && !filters1.isEmpty()) {
				// A fresh list for each selector keeps each OR group separate from the next group.
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters1) {
					// A null entry in the selector list throws NullPointerException here.
					// Integer.equals is true only for another Integer of the same value.
					if (filter.equals(Options.NULL_VALUE)) {
						// Reached only for the NULL_VALUE option. Example: with NULL_VALUE as the
						// only option, only rows where stResponsavelFamiliar has no answer are
						// kept.
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stResponsavelFamiliar.isNull();
						expressions.add(path);
					} else {
						// Any other value is compared as given. A value the column never holds
						// adds a predicate that matches nothing, and only the other options decide
						// the row.
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stResponsavelFamiliar.eq(filter);
						expressions.add(path);
					}
				}

				// This ORed group is ANDed with every filter added before and after it.
				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Read as a List of String, because the values are dimension identifiers, not numeric
			// keys.
			List<String> filters2 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.SEXO);
			if (filters2 != null && !filters2.isEmpty()) {
				// This is an inner join, so a fact row whose coDimSexo is null or has no dimension
				// row drops out. Each dimension is joined at most once, because each selector is
				// read once.
				query = query.join(QTbDimSexo.tbDimSexo).on(QTbDimSexo.tbDimSexo.coSeqDimSexo.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimSexo));
				// Compared with the dimension's nuIdentificador, not with coSeqDimSexo, so the
				// selector carries identifier codes rather than surrogate keys.
				query = query.where(QTbDimSexo.tbDimSexo.nuIdentificador.in(filters2));
			}

			// Unlike most string selectors, this one needs no join.
			List<String> filters3 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.MICROAREA);
			if (filters3 != null && !filters3.isEmpty()) {
				// Micro-area codes are compared as strings directly on the fact column, with no
				// dimension join.
				query = query.where(QTbFatCadIndividual.tbFatCadIndividual.nuMicroArea.in(filters3));
			}

			// Yes/no selector on stDesconheceMae. Example: options 0 and 1 give stDesconheceMae =
			// 0 OR stDesconheceMae = 1, which keeps every row holding either value and drops rows
			// with no answer.
			List<Integer> filters4 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.DESCONHECE_NOME_DA_MAE);
			if (filters4 != null && !filters4.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters4) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stDesconheceMae.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stDesconheceMae.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stDesconhecePai. It is independent of the mother selector above:
			// setting both keeps only rows that satisfy each one.
			List<Integer> filters5 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.DESCONHECE_NOME_DO_PAI);
			if (filters5 != null && !filters5.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters5) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stDesconhecePai.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stDesconhecePai.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stFrequentaCreche. A value listed twice adds the same predicate
			// twice, and the OR result stays the same.
			List<Integer> filters6 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.FREQUENTA_ESCOLA_OU_CRECHE);
			if (filters6 != null && !filters6.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters6) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stFrequentaCreche.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stFrequentaCreche.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Age bands are taken from the tbDimFaixaEtaria rows whose nuIdentificador is
			// selected. An identifier with no dimension row adds no band, and if no band is found,
			// the join leaves no rows.
			List<String> filters7 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.FAIXA_ETARIA);
			if (filters7 != null && !filters7.isEmpty()) {

				// This is a derived table of the chosen age bands with columns fx_ini and fx_fim.
				// The paths built on pathSubFaixaEtaria below must use the same two names.
				ListSubQuery<Tuple> sqlFaixaEtaria =
						new SQLSubQuery()
						.from(QTbDimFaixaEtaria.tbDimFaixaEtaria)
						.where(QTbDimFaixaEtaria.tbDimFaixaEtaria.nuIdentificador.in(filters7))
						.list(QTbDimFaixaEtaria.tbDimFaixaEtaria.nuFaixaInicialAnos.as("fx_ini"), QTbDimFaixaEtaria.tbDimFaixaEtaria.nuFaixaFinalAnos.as("fx_fim"));

				// This is the difference in DatePart.year units between birth date and the
				// period's start date. How a year difference is counted follows the datediff
				// template of the configured SQL dialect.
				final NumberExpression<Integer> datediff = SQLExpressions.datediff(DatePart.year, QTbFatCadIndividual.tbFatCadIndividual.dtNascimento,
						new java.sql.Date(selectors.getPeriodo().getDateInicial().getTime()));

				// A missing birth date becomes -1, so it falls below any band starting at 0 or
				// more instead of making the comparison null.
				final NumberExpression<Integer> caseDate = new CaseBuilder()
						.when(QTbFatCadIndividual.tbFatCadIndividual.dtNascimento.isNotNull())
						.then(datediff)
						.otherwise(-1);

				// The join below gives the derived table the alias subFaixaEtaria through this
				// path. The two column paths that follow qualify fx_ini and fx_fim with that
				// alias.
				final SimplePath<Void> pathSubFaixaEtaria = Expressions.path(Void.class, "subFaixaEtaria");
				final NumberPath<Integer> pathSubFaixaEtariaFaixaInicial = Expressions.numberPath(Integer.class, pathSubFaixaEtaria, "fx_ini");
				final NumberPath<Integer> pathSubFaixaEtariaFaixaFinal = Expressions.numberPath(Integer.class, pathSubFaixaEtaria, "fx_fim");

				// Bands are half-open: start inclusive, end exclusive. With bands 0 to 5 and 5 to
				// 10 both selected, age 5 joins only the second. This is a join, not EXISTS, so a
				// row matching two overlapping bands is returned twice.
				query = query.join(sqlFaixaEtaria, pathSubFaixaEtaria).on(caseDate.goe(pathSubFaixaEtariaFaixaInicial).and(caseDate.lt(pathSubFaixaEtariaFaixaFinal)));
			}

			// Each RangeValueUnit carries a start, an end and a unit name. The list is read once,
			// and each range adds one predicate.
			List<RangeValueUnit<Integer>> filters8 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.IDADE);
			if (filters8 != null && !filters8.isEmpty()) {
				// This inner join keeps only fact rows whose coDimTempo has a row in the time
				// dimension.
				query = query.join(QTbDimTempo.tbDimTempo).on(QTbDimTempo.tbDimTempo.coSeqDimTempo.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimTempo));

				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				// Example: two ranges, 0 to 4 in one unit and 60 to 200 in another, each produce
				// one BETWEEN. A row matches if its age falls in either range.
				for (RangeValueUnit<Integer> rangeValue : filters8) {

					// Each range carries its own unit, so one request may mix ranges in different
					// units. Each range gets its own datediff.
					DatePart datePart = UnitOption.valueOf(rangeValue.getUnit()).getDatePart();
					// A null dtNascimento makes this datediff null, so BETWEEN is not true and the
					// row drops out. Unlike the band filter, there is no CASE that maps it to -1.
					final NumberExpression<Integer> datediff = SQLExpressions.datediff(datePart, QTbFatCadIndividual.tbFatCadIndividual.dtNascimento,
							new java.sql.Date(selectors.getPeriodo().getDateInicial().getTime()));

					// BETWEEN includes both ends: a range of 18 to 59 keeps ages 18 and 59.
					BooleanExpression path = datediff.between(rangeValue.getStartValue(), rangeValue.getEndValue());
					expressions.add(path);
				}

				// The ranges are ORed with each other and ANDed with the rest, including any age
				// band. When both age selectors are set, a row must satisfy both.
				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// As with SEXO, a fact with a null coDimRacaCor drops out once this selector is
			// present, even if the request lists every identifier.
			List<String> filters9 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.RACA_COR);
			if (filters9 != null && !filters9.isEmpty()) {
				query = query.join(QTbDimRacaCor.tbDimRacaCor).on(QTbDimRacaCor.tbDimRacaCor.coSeqDimRacaCor.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimRacaCor));
				query = query.where(QTbDimRacaCor.tbDimRacaCor.nuIdentificador.in(filters9));
			}

			// Ethnicity follows the same join-and-IN rule, on coDimEtnia and the dimension's
			// nuIdentificador.
			List<String> filters10 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.ETNIA);
			if (filters10 != null && !filters10.isEmpty()) {
				query = query.join(QTbDimEtnia.tbDimEtnia).on(QTbDimEtnia.tbDimEtnia.coSeqDimEtnia.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimEtnia));
				query = query.where(QTbDimEtnia.tbDimEtnia.nuIdentificador.in(filters10));
			}

			// The values are strings compared with the dimension's coNacionalidade. The selector
			// must therefore carry those codes and not nuIdentificador values.
			List<String> filters11 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.NACIONALIDADE);
			if (filters11 != null && !filters11.isEmpty()) {
				query = query.join(QTbDimNacionalidade.tbDimNacionalidade)
						.on(QTbDimNacionalidade.tbDimNacionalidade.coSeqDimNacionalidade.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimNacionalidade));
				// Nationality is matched on coNacionalidade, not on nuIdentificador as in the
				// other dimension filters.
				query = query.where(QTbDimNacionalidade.tbDimNacionalidade.coNacionalidade.in(filters11));
			}

			// This selector joins on coDimTipoParentesco and matches nuIdentificador. A fact with
			// no kinship key drops out.
			List<String> filters12 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.RELACAO_DE_PARENTESCO_COM_RESPONSAVEL_FAMILIAR);
			if (filters12 != null && !filters12.isEmpty()) {
				query = query
						.join(QTbDimTipoParentesco.tbDimTipoParentesco)
						.on(QTbDimTipoParentesco.tbDimTipoParentesco.coSeqDimTipoParentesco.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimTipoParentesco));
				query = query.where(QTbDimTipoParentesco.tbDimTipoParentesco.nuIdentificador.in(filters12));
			}

			// The values are compared with nuCbo, a code column of the CBO dimension, rather than
			// with nuIdentificador.
			List<String> filters13 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.OCUPACAO);
			if (filters13 != null && !filters13.isEmpty()) {
				// This joins the citizen's occupation, coDimCboCidadao. The CBO selector at the
				// top filters coDimCbo instead.
				query = query.join(QTbDimCbo.tbDimCbo).on(QTbDimCbo.tbDimCbo.coSeqDimCbo.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimCboCidadao));
				query = query.where(QTbDimCbo.tbDimCbo.nuCbo.in(filters13));
			}

			// Joined on coDimTipoEscolaridade. The values are the dimension's identifiers.
			List<String> filters14 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.QUAL_CURSO_MAIS_ELEVADO_QUE_FREQUENTA_OU_FREQUENTOU);
			if (filters14 != null && !filters14.isEmpty()) {
				query = query.join(QTbDimTipoEscolaridade.tbDimTipoEscolaridade)
						.on(QTbDimTipoEscolaridade.tbDimTipoEscolaridade.coSeqDimTipoEscolaridade
								.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimTipoEscolaridade));
				query = query.where(QTbDimTipoEscolaridade.tbDimTipoEscolaridade.nuIdentificador.in(filters14));
			}

			// The SITUACAO_NO_MERCADO_DE_TRABALHO selector joins on coDimSituacaoTrabalho and
			// matches nuIdentificador.
			List<String> filters15 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.SITUACAO_NO_MERCADO_DE_TRABALHO);
			if (filters15 != null && !filters15.isEmpty()) {
				query = query
						.join(QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho)
						.on(QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho.coSeqDimSituacaoTrabalho.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimSituacaoTrabalho));
				query = query.where(QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho.nuIdentificador.in(filters15));
			}

			// The values are Long ids from PerguntaDetalheDbEnum, optionally with NULL_VALUE. Each
			// id becomes one predicate and the predicates are ORed. Example: ADULTO_RESPONSAVEL
			// and CRECHE_CRIANCAS_0_A_9_ANOS_COM_QUEM_FICA keep rows where either flag is 1.
			List<Long> filters16 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.CRIANCAS_DE_0_A_9_ANOS_COM_QUEM_FICA);
			if (filters16 != null && !filters16.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Long idTipoCrianca : filters16) {
					// The id is compared through longValue so the match does not depend on
					// NULL_VALUE's boxed type, since Long.equals is false against any non-Long.
					if (idTipoCrianca.compareTo(Long.valueOf(Options.NULL_VALUE.longValue())) == 0) {
						// NULL_VALUE here means none of the six care flags is set, so their sum
						// must be 0. If any of the six columns is null, the sum is null in SQL and
						// the row does not match.
						NumberExpression<Integer> path = QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaAdultoResp
								.add(QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaOutraCrian)
								.add(QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaAdolescente)
								.add(QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaSozinha)
								.add(QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaCreche)
								.add(QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaOutro);
						// Example: flags 0,0,0,0,0,0 sum to 0 and match. Flags 0,1,0,0,0,0 sum to
						// 1 and fail.
						expressions.add(path.eq(0));
					} else {
						// Ids with no case below add no predicate. If getDbEnumById returns null,
						// the switch throws NullPointerException.
						PerguntaDetalheDbEnum dbEnumById = PerguntaDetalheDbEnum.getDbEnumById(idTipoCrianca);
						// Each case tests one of the six stResponsCrianca columns for 1. These are
						// the same columns that are projected as stTipoCuidadoCrianca1 to 6.
						switch (dbEnumById) {
						case ADULTO_RESPONSAVEL:
							BooleanExpression path1 = QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaAdultoResp.eq(1);
							expressions.add(path1);
							break;

						case OUTRAS_CRIANCAS:
							BooleanExpression path2 = QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaOutraCrian.eq(1);
							expressions.add(path2);
							break;

						case ADOLESCENTE:
							BooleanExpression path3 = QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaAdolescente.eq(1);
							expressions.add(path3);
							break;

						case SOZINHA:
							BooleanExpression path4 = QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaSozinha.eq(1);
							expressions.add(path4);
							break;

						case CRECHE_CRIANCAS_0_A_9_ANOS_COM_QUEM_FICA:
							BooleanExpression path5 = QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaCreche.eq(1);
							expressions.add(path5);
							break;

						case OUTRO_CRIANCAS_0_A_9_ANOS_COM_QUEM_FICA:
							BooleanExpression path6 = QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaOutro.eq(1);
							expressions.add(path6);
							break;

						default:
							break;
						}
					}

				}

				// The zero-sum test and the flag tests share one OR group. Selecting NULL_VALUE
				// and SOZINHA keeps rows with no flag set, or with stResponsCriancaSozinha equal
				// to 1.
				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stInformarOrientacaoSexual. This selector and ORIENTACAO_SEXUAL
			// below are independent, so setting both keeps only rows that satisfy each.
			List<Integer> filters17 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.DESEJA_INFORMAR_ORIENTACAO_SEXUAL);
			if (filters17 != null && !filters17.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters17) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stInformarOrientacaoSexual.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stInformarOrientacaoSexual.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Orientation values are matched against the dimension's nuIdentificador after an
			// inner join on coDimTipoOrientacaoSexual. A fact without that key drops out.
			List<String> filters18 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.ORIENTACAO_SEXUAL);
			if (filters18 != null && !filters18.isEmpty()) {
				query = query
						.join(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual)
						.on(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.coSeqDimTipoOrientacaoSxl
								.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimTipoOrientacaoSexual));
				query = query.where(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.nuIdentificador.in(filters18));
			}

			// Yes/no selector on stInformarIdentidadeGenero. It is paired with
			// IDENTIDADE_DE_GENERO below in the same independent way as the orientation pair.
			List<Integer> filters19 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.DESEJA_INFORMAR_IDENTIDADE_DE_GENERO);
			if (filters19 != null && !filters19.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters19) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stInformarIdentidadeGenero.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stInformarIdentidadeGenero.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Joined on coDimIdentidadeGenero and matched on nuIdentificador. Facts with no key
			// drop out.
			List<String> filters20 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.IDENTIDADE_DE_GENERO);
			if (filters20 != null && !filters20.isEmpty()) {
				query = query
						.join(QTbDimIdentidadeGenero.tbDimIdentidadeGenero)
						.on(QTbDimIdentidadeGenero.tbDimIdentidadeGenero.coSeqDimIdentidadeGenero
								.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimIdentidadeGenero));
				query = query.where(QTbDimIdentidadeGenero.tbDimIdentidadeGenero.nuIdentificador.in(filters20));
			}

			// Yes/no selector on stFrequentaCuidador. Example: the options NULL_VALUE and 1 give
			// stFrequentaCuidador IS NULL OR stFrequentaCuidador = 1.
			List<Integer> filters21 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.FREQUENTA_CUIDADOR_TRADICIONAL);
			if (filters21 != null && !filters21.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters21) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stFrequentaCuidador.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stFrequentaCuidador.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stParticipaGrupoComunitario.
			List<Integer> filters22 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.PARTICIPA_DE_ALGUM_GRUPO_COMUNITARIO);
			if (filters22 != null && !filters22.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters22) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stParticipaGrupoComunitario.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stParticipaGrupoComunitario.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stPlanoSaudePrivado. Selecting every value the column holds
			// together with NULL_VALUE matches every row, so the selector then has no effect.
			List<Integer> filters23 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.POSSUI_PLANO_DE_SAUDE_PRIVADO);
			if (filters23 != null && !filters23.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters23) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stPlanoSaudePrivado.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stPlanoSaudePrivado.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stComunidadeTradicional. QUAL_POVO_OU_COMUNIDADE_TRADICIONAL
			// below is ANDed with it when both are set.
			List<Integer> filters24 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.E_MEMBRO_DE_POVO_OU_COMUNIDADE_TRADICIONAL);
			if (filters24 != null && !filters24.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters24) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stComunidadeTradicional.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stComunidadeTradicional.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Here where is chained onto the on call. The result is the same query with the join
			// and the IN condition, as in the two-statement form used elsewhere.
			List<String> filters25 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.QUAL_POVO_OU_COMUNIDADE_TRADICIONAL);
			if (filters25 != null && !filters25.isEmpty()) {
				query = query
						.join(QTbDimPovoComunidadTrad.tbDimPovoComunidadTrad)
						.on(QTbDimPovoComunidadTrad.tbDimPovoComunidadTrad.coSeqDimPovoComunidadTrad
								.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimPovoComunidadTrad))
						.where(QTbDimPovoComunidadTrad.tbDimPovoComunidadTrad.nuIdentificador.in(filters25));
			}

			List<Integer> filters26 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.TEM_ALGUMA_DEFICIENCIA);
			if (filters26 != null && !filters26.isEmpty()) {
				// Values go straight into IN, with no NULL_VALUE to IS NULL translation as in the
				// yes/no filters, so a row with a null stDeficiencia never matches.
				query = query.where(QTbFatCadIndividual.tbFatCadIndividual.stDeficiencia.in(filters26));
			}

			// QUAL_DEFICIENCIA does not test stDeficiencia. A row with stDefiVisual equal to 1
			// matches VISUAL whatever stDeficiencia holds, unless TEM_ALGUMA_DEFICIENCIA is also
			// set and excludes that row.
			List<Long> filters27 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.QUAL_DEFICIENCIA);
			if (filters27 != null && !filters27.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Long deficiencia : filters27) {
					// Each id is looked up on its own, and the switch below dispatches on the
					// returned constant.
					PerguntaDetalheDbEnum perguntaDetalheDbEnum = PerguntaDetalheDbEnum.getDbEnumById(deficiencia);
					// Each chosen deficiency tests its own flag for 1 and the flags are ORed, so a
					// row with any selected deficiency matches. NULL_VALUE gets no special case
					// here; it goes through getDbEnumById like any id.
					switch (perguntaDetalheDbEnum) {
					case AUDITIVA:
						BooleanExpression path1 = QTbFatCadIndividual.tbFatCadIndividual.stDefiAuditiva.eq(1);
						expressions.add(path1);
						break;

					case VISUAL:
						BooleanExpression path2 = QTbFatCadIndividual.tbFatCadIndividual.stDefiVisual.eq(1);
						expressions.add(path2);
						break;

					case INTELECTUAL_COGNITIVA:
						BooleanExpression path3 = QTbFatCadIndividual.tbFatCadIndividual.stDefiIntelectualCognitiva.eq(1);
						expressions.add(path3);
						break;

					case FISICA:
						BooleanExpression path4 = QTbFatCadIndividual.tbFatCadIndividual.stDefiFisica.eq(1);
						expressions.add(path4);
						break;

					case OUTRA_DEFICIENCIA:
						BooleanExpression path5 = QTbFatCadIndividual.tbFatCadIndividual.stDefiOutra.eq(1);
						expressions.add(path5);
						break;

					case TEA:
						BooleanExpression path6 = QTbFatCadIndividual.tbFatCadIndividual.stDefiTea.eq(1);
						expressions.add(path6);
						break;

					default:
						break;
					}
				}

				// Example: VISUAL and TEA selected give stDefiVisual = 1 OR stDefiTea = 1, which
				// is ANDed with every other filter.
				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Joined on coDimTipoSaidaCadastro and matched on nuIdentificador. Facts without an
			// exit-reason key drop out once this selector is present.
			List<String> filters28 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.MOTIVO_DE_SAIDA_DO_CIDADAO_DO_CADASTRO);
			if (filters28 != null && !filters28.isEmpty()) {
				query = query
						.join(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro)
						.on(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro.coSeqDimTipoSaidaCadastro
								.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimTipoSaidaCadastro));
				query = query.where(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro.nuIdentificador.in(filters28));
			}

			// Yes/no selector on stGestante. It is tested on its own and implies no condition on
			// sex; SEXO, if set, is ANDed separately.
			List<Integer> filters29 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.ESTA_GESTANTE);
			if (filters29 != null && !filters29.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters29) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stGestante.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stGestante.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stFumante. Example: the option 0 alone keeps rows whose stFumante
			// is exactly 0, not rows where it is null.
			List<Integer> filters30 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.ESTA_FUMANTE);
			if (filters30 != null && !filters30.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters30) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stFumante.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stFumante.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stAlcool. It is ANDed with ESTA_FUMANTE when both are set, so a
			// row must satisfy both groups.
			List<Integer> filters31 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.FAZ_USO_DE_ALCOOL);
			if (filters31 != null && !filters31.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters31) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stAlcool.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stAlcool.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stOutraDroga.
			List<Integer> filters32 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.FAZ_USO_DE_OUTRAS_DROGAS_);
			if (filters32 != null && !filters32.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters32) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stOutraDroga.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stOutraDroga.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stHipertensaoArterial. Example: options 1 and NULL_VALUE keep
			// rows answering 1 or with no answer, and drop rows answering 0.
			List<Integer> filters33 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.TEM_HIPERTENSAO_ARTERIAL);
			if (filters33 != null && !filters33.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters33) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stHipertensaoArterial.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stHipertensaoArterial.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stDiabete. It is independent of TEM_HIPERTENSAO_ARTERIAL, so
			// selecting 1 in both keeps only rows with both flags equal to 1.
			List<Integer> filters34 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.TEM_DIABETES);
			if (filters34 != null && !filters34.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters34) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stDiabete.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stDiabete.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stAvc.
			List<Integer> filters35 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.TEVE_AVC_DERRAME);
			if (filters35 != null && !filters35.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters35) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stAvc.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stAvc.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stInfarto.
			List<Integer> filters36 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.TEVE_INFARTO);
			if (filters36 != null && !filters36.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters36) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stInfarto.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stInfarto.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stHanseniase.
			List<Integer> filters37 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.ESTA_COM_HANSENIASE);
			if (filters37 != null && !filters37.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters37) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stHanseniase.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stHanseniase.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stTuberculose.
			List<Integer> filters38 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.ESTA_COM_TUBERCULOSE);
			if (filters38 != null && !filters38.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters38) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stTuberculose.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stTuberculose.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stCancer.
			List<Integer> filters39 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.TEM_OU_TEVE_CANCER);
			if (filters39 != null && !filters39.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters39) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stCancer.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stCancer.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stInternacao12. The flag is read as stored on the fact row; the
			// period's start date is not applied to it.
			List<Integer> filters40 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.TEVE_INTERNACAO_NOS_ULTIMOS_12_MESES);
			if (filters40 != null && !filters40.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters40) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stInternacao12.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stInternacao12.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stTratamentoPsiquiatra.
			List<Integer> filters41 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.TEVE_DIAGNOSTICO_DE_ALGUM_PROBLEMA_DE_SAUDE_MENTAL_POR_PROFISSIONAL_DE_SAUDE);
			if (filters41 != null && !filters41.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters41) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stTratamentoPsiquiatra.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stTratamentoPsiquiatra.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stAcamado. It is ANDed with ESTA_DOMICILIADO below when both are
			// present.
			List<Integer> filters42 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.ESTA_ACAMADO);
			if (filters42 != null && !filters42.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters42) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stAcamado.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stAcamado.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stDomiciliado.
			List<Integer> filters43 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.ESTA_DOMICILIADO);
			if (filters43 != null && !filters43.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters43) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stDomiciliado.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stDomiciliado.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stUsaPlantaMedicinal.
			List<Integer> filters44 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.USA_PLANTAS_MEDICINAIS);
			if (filters44 != null && !filters44.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters44) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stUsaPlantaMedicinal.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stUsaPlantaMedicinal.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stPic.
			List<Integer> filters45 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.USA_OUTRAS_PRATICAS_INTEGRATIVAS_E_COMPLEMENTARES);
			if (filters45 != null && !filters45.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters45) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stPic.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stPic.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Joined on coDimTipoCondicaoPeso and matched on nuIdentificador. Facts without that
			// key drop out.
			List<String> filters46 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.SOBRE_SEU_PESO_VOCE_SE_CONSIDERA);
			if (filters46 != null && !filters46.isEmpty()) {
				query = query
						.join(QTbDimTipoCondicaoPeso.tbDimTipoCondicaoPeso)
						.on(QTbDimTipoCondicaoPeso.tbDimTipoCondicaoPeso.coSeqDimTipoCondicaoPeso
								.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimTipoCondicaoPeso));
				query = query.where(QTbDimTipoCondicaoPeso.tbDimTipoCondicaoPeso.nuIdentificador.in(filters46));
			}

			// Yes/no selector on stDoencaRespiratoria. QUAL_DOENCA_RESPIRATORIA_NO_PULMAO is a
			// separate selector; when both are set, a row must satisfy both.
			List<Integer> filters47 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.TEM_DOENCA_RESPIRATORIA_NO_PULMAO);
			if (filters47 != null && !filters47.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters47) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stDoencaRespiratoria.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stDoencaRespiratoria.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Example: ASMA and NAO_SABE_DOENCA_RESPIRATORIA give stDoencaRespiraAsma = 1 OR
			// stDoencaRespiraNSabe = 1.
			List<Long> filters48 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.QUAL_DOENCA_RESPIRATORIA_NO_PULMAO);
			if (filters48 != null && !filters48.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Long filter : filters48) {
					// The same multi-flag shape as for deficiencies: every known id tests one flag
					// for 1, the results are ORed, and ids without a case add nothing.
					PerguntaDetalheDbEnum perguntaDetalheDbEnum = PerguntaDetalheDbEnum.getDbEnumById(filter);
					switch (perguntaDetalheDbEnum) {
					case ASMA:
						BooleanExpression path1 = QTbFatCadIndividual.tbFatCadIndividual.stDoencaRespiraAsma.eq(1);
						expressions.add(path1);
						break;

					case DPOC_ENFISEMA:
						BooleanExpression path2 = QTbFatCadIndividual.tbFatCadIndividual.stDoencaRespiraDpocEnfisem.eq(1);
						expressions.add(path2);
						break;

					case OUTRO_DOENCA_RESPIRATORIA:
						BooleanExpression path3 = QTbFatCadIndividual.tbFatCadIndividual.stDoencaRespiraOutra.eq(1);
						expressions.add(path3);
						break;

					case NAO_SABE_DOENCA_RESPIRATORIA:
						BooleanExpression path4 = QTbFatCadIndividual.tbFatCadIndividual.stDoencaRespiraNSabe.eq(1);
						expressions.add(path4);
						break;

					default:
						break;
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stDoencaCardiaca. It is paired with the detail selector that
			// follows.
			List<Integer> filters49 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.TEM_DOENCA_CARDIACA_DO_CORACAO);
			if (filters49 != null && !filters49.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters49) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stDoencaCardiaca.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stDoencaCardiaca.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Three flags, for insufficiency, other and don't-know, are tested for 1 and ORed.
			// Example: INSUFICIENCIA_CARDIACA alone keeps rows with stDoencaCardInsuficiencia
			// equal to 1.
			List<Long> filters50 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.QUAL_DOENCA_CARDIACA_DO_CORACAO);
			if (filters50 != null && !filters50.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Long filter : filters50) {
					PerguntaDetalheDbEnum perguntaDetalheDbEnum = PerguntaDetalheDbEnum.getDbEnumById(filter);
					switch (perguntaDetalheDbEnum) {
					case INSUFICIENCIA_CARDIACA:
						BooleanExpression path1 = QTbFatCadIndividual.tbFatCadIndividual.stDoencaCardInsuficiencia.eq(1);
						expressions.add(path1);
						break;

					case OUTRO_DOENCA_CARDIACA:
						BooleanExpression path2 = QTbFatCadIndividual.tbFatCadIndividual.stDoencaCardOutro.eq(1);
						expressions.add(path2);
						break;

					case NAO_SABE_DOENCA_CARDIACA:
						BooleanExpression path3 = QTbFatCadIndividual.tbFatCadIndividual.stDoencaCardNSabe.eq(1);
						expressions.add(path3);
						break;
					default:
						break;
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stProblemaRins. It is paired with QUAL_PROBLEMA_NOS_RINS below.
			List<Integer> filters51 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.TEM_OU_TEVE_PROBLEMA_NOS_RINS);
			if (filters51 != null && !filters51.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters51) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stProblemaRins.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stProblemaRins.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Kidney detail flags follow the OR-of-flags rule. Example: OUTRO_PROBLEMA_RINS and
			// NAO_SABE_PROBLEMA_RINS give stProblemaRinsOutro = 1 OR stProblemaRinsNaoSabe = 1.
			List<Long> filters52 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.QUAL_PROBLEMA_NOS_RINS);
			if (filters52 != null && !filters52.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Long filter : filters52) {
					PerguntaDetalheDbEnum perguntaDetalheDbEnum = PerguntaDetalheDbEnum.getDbEnumById(filter);
					switch (perguntaDetalheDbEnum) {
					case INSUFICIENCIA_RENAL:
						BooleanExpression path1 = QTbFatCadIndividual.tbFatCadIndividual.stProblemaRinsInsuficiencia.eq(1);
						expressions.add(path1);
						break;

					case OUTRO_PROBLEMA_RINS:
						BooleanExpression path2 = QTbFatCadIndividual.tbFatCadIndividual.stProblemaRinsOutro.eq(1);
						expressions.add(path2);
						break;

					case NAO_SABE_PROBLEMA_RINS:
						BooleanExpression path3 = QTbFatCadIndividual.tbFatCadIndividual.stProblemaRinsNaoSabe.eq(1);
						expressions.add(path3);
						break;
					default:
						break;
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			List<Integer> filters53 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.ESTA_EM_SITUACAO_DE_RUA);
			if (filters53 != null && !filters53.isEmpty()) {
				// As with stDeficiencia, the values go straight into IN and a null stMoradorRua
				// never matches.
				query = query.where(QTbFatCadIndividual.tbFatCadIndividual.stMoradorRua.in(filters53));
			}

			// Yes/no selector on stRecebeBeneficio.
			List<Integer> filters54 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.RECEBE_ALGUM_BENEFICIO);
			if (filters54 != null && !filters54.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters54) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stRecebeBeneficio.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stRecebeBeneficio.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stReferenciaFamiliar.
			List<Integer> filters55 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.POSSUI_REFERENCIA_FAMILIAR);
			if (filters55 != null && !filters55.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters55) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stReferenciaFamiliar.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stReferenciaFamiliar.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stAcompanhadoInstituicao.
			List<Integer> filters56 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.E_ACOMPANHADO_POR_OUTRA_INSTITUICAO);
			if (filters56 != null && !filters56.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters56) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stAcompanhadoInstituicao.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stAcompanhadoInstituicao.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stVisitaFamiliarFrequente.
			List<Integer> filters57 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.VISITA_ALGUM_FAMILIAR_COM_FREQUENCIA);
			if (filters57 != null && !filters57.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters57) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stVisitaFamiliarFrequente.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stVisitaFamiliarFrequente.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			List<String> filters58 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.TEMPO_EM_SITUACAO_DE_RUA);
			if (filters58 != null && !filters58.isEmpty()) {
				// Time on the street is filtered through its dimension's nuIdentificador, so facts
				// with no matching dimension row drop out.
				query = query
						.join(QTbDimTempoMoradorRua.tbDimTempoMoradorRua)
						.on(QTbDimTempoMoradorRua.tbDimTempoMoradorRua.coSeqDimTempoMoradorRua
								.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimTempoMoradorRua));
				query = query.where(QTbDimTempoMoradorRua.tbDimTempoMoradorRua.nuIdentificador.in(filters58));
			}

			// Joined on coDimFrequenciaAlimentacao, whose key column is coSeqDimFrequenciaAliment,
			// and matched on nuIdentificador.
			List<String> filters59 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.QUANTAS_VEZES_SE_ALIMENTA_AO_DIA);
			if (filters59 != null && !filters59.isEmpty()) {
				query = query
						.join(QTbDimFrequenciaAlimentacao.tbDimFrequenciaAlimentacao)
						.on(QTbDimFrequenciaAlimentacao.tbDimFrequenciaAlimentacao.coSeqDimFrequenciaAliment
								.eq(QTbFatCadIndividual.tbFatCadIndividual.coDimFrequenciaAlimentacao));
				query = query.where(QTbDimFrequenciaAlimentacao.tbDimFrequenciaAlimentacao.nuIdentificador.in(filters59));
			}

			// The values are Long ids resolved through PerguntaDetalheDbEnum. Example:
			// RESTAURANTE_POPULAR and DOACAO_DE_POPULAR give stOrigAlimenRestaurantePop = 1 OR
			// stOrigAlimenDoacaoPopular = 1.
			List<Long> filters60 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.ORIGEM_DA_ALIMENTACAO);
			if (filters60 != null && !filters60.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Long filter : filters60) {
					PerguntaDetalheDbEnum perguntaDetalheDbEnum = PerguntaDetalheDbEnum.getDbEnumById(filter);
					// Food origin flags follow the same OR-of-flags rule: each known id tests its
					// own column for 1.
					switch (perguntaDetalheDbEnum) {
					case RESTAURANTE_POPULAR:
						BooleanExpression path1 = QTbFatCadIndividual.tbFatCadIndividual.stOrigAlimenRestaurantePop.eq(1);
						expressions.add(path1);
						break;

					case DOACAO_RESTAURANTE:
						BooleanExpression path2 = QTbFatCadIndividual.tbFatCadIndividual.stOrigAlimenDoacaoRest.eq(1);
						expressions.add(path2);
						break;

					case OUTROS_ORIGEM_ALIMENTACAO:
						BooleanExpression path3 = QTbFatCadIndividual.tbFatCadIndividual.stOrigAlimenOutros.eq(1);
						expressions.add(path3);
						break;

					case DOACAO_GRUPO_RELIGIOSO:
						BooleanExpression path4 = QTbFatCadIndividual.tbFatCadIndividual.stOrigAlimenDoacaoReli.eq(1);
						expressions.add(path4);
						break;

					case DOACAO_DE_POPULAR:
						BooleanExpression path5 = QTbFatCadIndividual.tbFatCadIndividual.stOrigAlimenDoacaoPopular.eq(1);
						expressions.add(path5);
						break;
					default:
						break;
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Yes/no selector on stHigienePessoalAcesso. It is paired with
			// QUAL_ACESSO_A_HIGIENE_PESSOAL below, and both are ANDed when present.
			List<Integer> filters61 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.TEM_ACESSO_A_HIGIENE_PESSOAL);
			if (filters61 != null && !filters61.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Integer filter : filters61) {
					if (filter.equals(Options.NULL_VALUE)) {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stHigienePessoalAcesso.isNull();
						expressions.add(path);
					} else {
						BooleanExpression path = QTbFatCadIndividual.tbFatCadIndividual.stHigienePessoalAcesso.eq(filter);
						expressions.add(path);
					}
				}

				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Example: BANHO and HIGIENE_BUCAL give stHigPessBanho = 1 OR stHigPessHigieneBucal =
			// 1.
			List<Long> filters62 = selectors.dynamicSelectorValueOf(RelatorioFichaCadastroIndividualSeletores.QUAL_ACESSO_A_HIGIENE_PESSOAL);
			if (filters62 != null && !filters62.isEmpty()) {
				List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
				for (Long filter : filters62) {
					PerguntaDetalheDbEnum perguntaDetalheDbEnum = PerguntaDetalheDbEnum.getDbEnumById(filter);
					// Hygiene access flags follow the same OR-of-flags rule, and ids without a
					// case are ignored.
					switch (perguntaDetalheDbEnum) {
					case BANHO:
						BooleanExpression path1 = QTbFatCadIndividual.tbFatCadIndividual.stHigPessBanho.eq(1);
						expressions.add(path1);
						break;

					case ACESSO_AO_SANITARIO:
						BooleanExpression path2 = QTbFatCadIndividual.tbFatCadIndividual.stHigPessSanitario.eq(1);
						expressions.add(path2);
						break;

					case HIGIENE_BUCAL:
						BooleanExpression path3 = QTbFatCadIndividual.tbFatCadIndividual.stHigPessHigieneBucal.eq(1);
						expressions.add(path3);
						break;

					case OUTROS_ACESSO_HIGIENE:
						BooleanExpression path4 = QTbFatCadIndividual.tbFatCadIndividual.stHigPessOutros.eq(1);
						expressions.add(path4);
						break;
					default:
						break;
					}
				}

				// This is the last filter. The projection that follows only names columns and adds
				// no condition.
				query = query.where(QueryDslSqlHelper.disjunction(expressions));
			}

			// Each alias must equal the name given to the matching field of this class, because
			// the outer query reads these columns through table. Renaming one side alone breaks
			// that read.
			return query.list(
					QTbFatCadIndividual.tbFatCadIndividual.coDimCbo.as("coDimCbo"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimCboCidadao.as("coDimCboCidadao"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimEquipe.as("coDimEquipe"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimEtnia.as("coDimEtnia"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimFrequenciaAlimentacao.as("coDimFrequenciaAlimentacao"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimIdentidadeGenero.as("coDimIdentidadeGenero"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimMunicipio.as("coDimMunicipio"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimMunicipioCidadao.as("coDimMunicipioCidadao"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimNacionalidade.as("coDimNacionalidade"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimPaisNascimento.as("coDimPaisNascimento"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimProfissional.as("coDimProfissional"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimPovoComunidadTrad.as("coDimPovoComunidadTrad"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimRacaCor.as("coDimRacaCor"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimSexo.as("coDimSexo"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimSituacaoTrabalho.as("coDimSituacaoTrabalho"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimTempo.as("coDimTempo"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimTempoMoradorRua.as("coDimTempoMoradorRua"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimTempoValidade.as("coDimTempoValidade"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimTempoValidadeRecusa.as("coDimTempoValidadeRecusa"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimTipoCondicaoPeso.as("coDimTipoCondicaoPeso"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimTipoEscolaridade.as("coDimTipoEscolaridade"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimTipoFicha.as("coDimTipoFicha"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimTipoOrientacaoSexual.as("coDimTipoOrientacaoSexual"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimTipoParentesco.as("coDimTipoParentesco"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimTipoSaidaCadastro.as("coDimTipoSaidaCadastro"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimUnidadeSaude.as("coDimUnidadeSaude"),
					QTbFatCadIndividual.tbFatCadIndividual.coDimFaixaEtaria.as("coDimFaixaEtaria"),
					QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual.as("coSeqFatCadIndividual"),
					QTbFatCadIndividual.tbFatCadIndividual.dtEntradaBrasil.as("dtEntradaBrasil"),
					QTbFatCadIndividual.tbFatCadIndividual.dtNascimento.as("dtNascimento"),
					QTbFatCadIndividual.tbFatCadIndividual.dtNaturalizacao.as("dtNaturalizacao"),
					QTbFatCadIndividual.tbFatCadIndividual.dtObito.as("dtObito"),
					QTbFatCadIndividual.tbFatCadIndividual.nuCns.as("nuCns"),
					QTbFatCadIndividual.tbFatCadIndividual.nuCnsResponsavel.as("nuCnsResponsavel"),
					QTbFatCadIndividual.tbFatCadIndividual.nuMicroArea.as("nuMicroArea"),
					QTbFatCadIndividual.tbFatCadIndividual.nuUuidFicha.as("nuUuidFicha"),
					QTbFatCadIndividual.tbFatCadIndividual.nuUuidFichaOrigem.as("nuUuidFichaOrigem"),
					QTbFatCadIndividual.tbFatCadIndividual.stAcamado.as("stAcamado"),
					QTbFatCadIndividual.tbFatCadIndividual.stAcompanhadoInstituicao.as("stAcompanhadoInstituicao"),
					QTbFatCadIndividual.tbFatCadIndividual.stAlcool.as("stAlcool"),
					QTbFatCadIndividual.tbFatCadIndividual.stAvc.as("stAvc"),
					QTbFatCadIndividual.tbFatCadIndividual.stCancer.as("stCancer"),
					QTbFatCadIndividual.tbFatCadIndividual.stComunidadeTradicional.as("stComunidadeTradicional"),
					QTbFatCadIndividual.tbFatCadIndividual.stDefiAuditiva.as("stDefiAuditiva"),
					QTbFatCadIndividual.tbFatCadIndividual.stDeficiencia.as("stDeficiencia"),
					QTbFatCadIndividual.tbFatCadIndividual.stDefiFisica.as("stDefiFisica"),
					QTbFatCadIndividual.tbFatCadIndividual.stDefiIntelectualCognitiva.as("stDefiIntelectualCognitiva"),
					QTbFatCadIndividual.tbFatCadIndividual.stDefiOutra.as("stDefiOutra"),
					QTbFatCadIndividual.tbFatCadIndividual.stDefiVisual.as("stDefiVisual"),
					QTbFatCadIndividual.tbFatCadIndividual.stDefiTea.as("stDefiTea"),
					QTbFatCadIndividual.tbFatCadIndividual.stDesconheceMae.as("stDesconheceMae"),
					QTbFatCadIndividual.tbFatCadIndividual.stDesconhecePai.as("stDesconhecePai"),
					QTbFatCadIndividual.tbFatCadIndividual.stDiabete.as("stDiabete"),
					QTbFatCadIndividual.tbFatCadIndividual.stDoencaCardiaca.as("stDoencaCardiaca"),
					QTbFatCadIndividual.tbFatCadIndividual.stDoencaCardInsuficiencia.as("stDoencaCardInsuficiencia"),
					QTbFatCadIndividual.tbFatCadIndividual.stDoencaCardNSabe.as("stDoencaCardNSabe"),
					QTbFatCadIndividual.tbFatCadIndividual.stDoencaCardOutro.as("stDoencaCardOutro"),
					QTbFatCadIndividual.tbFatCadIndividual.stDoencaRespiraAsma.as("stDoencaRespiraAsma"),
					QTbFatCadIndividual.tbFatCadIndividual.stDoencaRespiraDpocEnfisem.as("stDoencaRespiraDpocEnfisem"),
					QTbFatCadIndividual.tbFatCadIndividual.stDoencaRespiraNSabe.as("stDoencaRespiraNSabe"),
					QTbFatCadIndividual.tbFatCadIndividual.stDoencaRespiraOutra.as("stDoencaRespiraOutra"),
					QTbFatCadIndividual.tbFatCadIndividual.stDoencaRespiratoria.as("stDoencaRespiratoria"),
					QTbFatCadIndividual.tbFatCadIndividual.stDomiciliado.as("stDomiciliado"),
					QTbFatCadIndividual.tbFatCadIndividual.stFrequentaCreche.as("stFrequentaCreche"),
					QTbFatCadIndividual.tbFatCadIndividual.stFrequentaCuidador.as("stFrequentaCuidador"),
					QTbFatCadIndividual.tbFatCadIndividual.stFumante.as("stFumante"),
					QTbFatCadIndividual.tbFatCadIndividual.stGestante.as("stGestante"),
					QTbFatCadIndividual.tbFatCadIndividual.stHanseniase.as("stHanseniase"),
					QTbFatCadIndividual.tbFatCadIndividual.stHigienePessoalAcesso.as("stHigienePessoalAcesso"),
					QTbFatCadIndividual.tbFatCadIndividual.stHigPessBanho.as("stHigPessBanho"),
					QTbFatCadIndividual.tbFatCadIndividual.stHigPessHigieneBucal.as("stHigPessHigieneBucal"),
					QTbFatCadIndividual.tbFatCadIndividual.stHigPessOutros.as("stHigPessOutros"),
					QTbFatCadIndividual.tbFatCadIndividual.stHigPessSanitario.as("stHigPessSanitario"),
					QTbFatCadIndividual.tbFatCadIndividual.stHipertensaoArterial.as("stHipertensaoArterial"),
					QTbFatCadIndividual.tbFatCadIndividual.stInfarto.as("stInfarto"),
					QTbFatCadIndividual.tbFatCadIndividual.stInformarIdentidadeGenero.as("stInformarIdentidadeGenero"),
					QTbFatCadIndividual.tbFatCadIndividual.stInformarOrientacaoSexual.as("stInformarOrientacaoSexual"),
					QTbFatCadIndividual.tbFatCadIndividual.stInternacao12.as("stInternacao12"),
					QTbFatCadIndividual.tbFatCadIndividual.stMoradorRua.as("stMoradorRua"),
					QTbFatCadIndividual.tbFatCadIndividual.stOrigAlimenDoacaoPopular.as("stOrigAlimenDoacaoPopular"),
					QTbFatCadIndividual.tbFatCadIndividual.stOrigAlimenDoacaoReli.as("stOrigAlimenDoacaoReli"),
					QTbFatCadIndividual.tbFatCadIndividual.stOrigAlimenDoacaoRest.as("stOrigAlimenDoacaoRest"),
					QTbFatCadIndividual.tbFatCadIndividual.stOrigAlimenOutros.as("stOrigAlimenOutros"),
					QTbFatCadIndividual.tbFatCadIndividual.stOrigAlimenRestaurantePop.as("stOrigAlimenRestaurantePop"),
					QTbFatCadIndividual.tbFatCadIndividual.stOutraDroga.as("stOutraDroga"),
					QTbFatCadIndividual.tbFatCadIndividual.stParticipaGrupoComunitario.as("stParticipaGrupoComunitario"),
					QTbFatCadIndividual.tbFatCadIndividual.stPic.as("stPic"),
					QTbFatCadIndividual.tbFatCadIndividual.stPlanoSaudePrivado.as("stPlanoSaudePrivado"),
					QTbFatCadIndividual.tbFatCadIndividual.stProblemaRins.as("stProblemaRins"),
					QTbFatCadIndividual.tbFatCadIndividual.stProblemaRinsInsuficiencia.as("stProblemaRinsInsuficiencia"),
					QTbFatCadIndividual.tbFatCadIndividual.stProblemaRinsNaoSabe.as("stProblemaRinsNaoSabe"),
					QTbFatCadIndividual.tbFatCadIndividual.stProblemaRinsOutro.as("stProblemaRinsOutro"),
					QTbFatCadIndividual.tbFatCadIndividual.stRecebeBeneficio.as("stRecebeBeneficio"),
					QTbFatCadIndividual.tbFatCadIndividual.stRecusaCadastro.as("stRecusaCadastro"),
					QTbFatCadIndividual.tbFatCadIndividual.stReferenciaFamiliar.as("stReferenciaFamiliar"),
					QTbFatCadIndividual.tbFatCadIndividual.stResponsavelFamiliar.as("stResponsavelFamiliar"),
					QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaAdultoResp.as("stTipoCuidadoCrianca1"),
					QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaOutraCrian.as("stTipoCuidadoCrianca2"),
					QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaAdolescente.as("stTipoCuidadoCrianca3"),
					QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaSozinha.as("stTipoCuidadoCrianca4"),
					QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaCreche.as("stTipoCuidadoCrianca5"),
					QTbFatCadIndividual.tbFatCadIndividual.stResponsCriancaOutro.as("stTipoCuidadoCrianca6"),
					QTbFatCadIndividual.tbFatCadIndividual.stTratamentoPsiquiatra.as("stTratamentoPsiquiatra"),
					QTbFatCadIndividual.tbFatCadIndividual.stTuberculose.as("stTuberculose"),
					QTbFatCadIndividual.tbFatCadIndividual.stUsaPlantaMedicinal.as("stUsaPlantaMedicinal"),
					QTbFatCadIndividual.tbFatCadIndividual.stVisitaFamiliarFrequente.as("stVisitaFamiliarFrequente"),
					QTbFatCadIndividual.tbFatCadIndividual.stAlimentosAcabSemDinheiro.as("stAlimentosAcabSemDinheiro"),
					QTbFatCadIndividual.tbFatCadIndividual.stComeuQueTinhaDnheirAcab.as("stComeuQueTinhaDnheirAcab"));
		}
		// This is reached whenever dataPeriodo is not TRUE or periodo is null, so callers must
		// supply both.
		throw new RuntimeException("Relatório Ficha Cadastro Individual redebeu período!");
	}
}
