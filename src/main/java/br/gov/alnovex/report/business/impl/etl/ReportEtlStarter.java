/*
 * Runs the whole report ETL as one ordered tree of named stages. createFlow assembles that tree
 * through FlowBuilder, and start hands it, together with a FlowMonitoring, to FlowExecutor. The
 * tree begins with preparation and cleanup stages. It then has three report groups (production,
 * operational, consolidated), each closed by its own finalization stage, and it ends with CPF/CNS
 * correction and a final ETL stage. Most stages are given as classes, so no stage object is built
 * here; one step comes from RelatorioFatoTableService and one from
 * ClearConsolidadoCidadaoProcessamentoService.createStep. Whatever happens in the run, start calls
 * asyncService.processFinished before it exits.
 */
package br.gov.alnovex.report.business.impl.etl;

import br.gov.alnovex.report.business.api.processamento.RelatorioProcessamentoAsyncService;
import br.gov.alnovex.report.business.impl.etl.core.FlowBuilder;
import br.gov.alnovex.report.business.impl.etl.core.FlowExecutor;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoCargaInicialServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoNormalizeServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoResetServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoTempoNormalize;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractAtendimentoDomiciliarService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractAtendimentoIndividualService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractCadastroDomiciliarService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractCadastroIndividualService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractDadoTranspService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractFichaAtendimentoOdontologicoService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractFichaAtividadeColetivaService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractFichaAvaliacaoElegibilidadeService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractFichaComplementarService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractFichaMarcadoresConsumoAlimentarService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractFichaProcedimentosService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractFichaVacinacaoService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractFichaVisitaDomiciliarService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractPecAtendimentoService;
import br.gov.alnovex.report.business.impl.etl.extract.ExtractPecCuidadoCompartilhadoService;
import br.gov.alnovex.report.business.impl.etl.service.RelatorioFatoTableService;
import br.gov.alnovex.report.business.impl.etl.stages.AtualizaDataProcessamentoCidadaoPec;
import br.gov.alnovex.report.business.impl.etl.stages.AtualizarControleRelatorioProcessamento;
import br.gov.alnovex.report.business.impl.etl.stages.ClearRelatorios;
import br.gov.alnovex.report.business.impl.etl.stages.CorretorDeCpfOuCnsReplicado.CorretorDeCnsReplicado;
import br.gov.alnovex.report.business.impl.etl.stages.CorretorDeCpfOuCnsReplicado.CorretorDeCpfReplicado;
import br.gov.alnovex.report.business.impl.etl.stages.FinalizaProcessoConsolidados;
import br.gov.alnovex.report.business.impl.etl.stages.FinalizaProcessoEtl;
import br.gov.alnovex.report.business.impl.etl.stages.FinalizaProcessoOperacioanais;
import br.gov.alnovex.report.business.impl.etl.stages.FinalizaProcessoProducao;
import br.gov.alnovex.report.business.impl.etl.stages.InicializaProcesso;
import br.gov.alnovex.report.business.impl.etl.stages.PreparaRelatorioProcessamento;
import br.gov.alnovex.report.business.impl.etl.stages.PreparaRelatorioReProcessamentoSeletivo;
import br.gov.alnovex.report.business.impl.etl.stages.RelatorioReProcessamentoSeletivo;
import br.gov.alnovex.report.business.impl.etl.stages.RocksDbRestartProcesso;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.ExtractConsolidadoCidadaoFatoAtendimentoDomiciliarService;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.ExtractConsolidadoCidadaoFatoAtendimentoIndividualCid10Service;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.ExtractConsolidadoCidadaoFatoAtendimentoIndividualService;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.ExtractConsolidadoCidadaoFatoAtendimentoOdontoService;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.ExtractConsolidadoCidadaoFatoCadastroIndividualService;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.ExtractConsolidadoCidadaoFatoProcedimentoAtendimentoService;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.ExtractConsolidadoCidadaoFatoVisitaDomiciliarService;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.MarcarControleProcOperacioanaisFcd;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.MarcarControleProcOperacioanaisFci;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.MarcarRelOpCidadaoProcessadoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.MarcarReprocessarAttsFcd;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.MarcarReprocessarAttsFci;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.MarcarReprocessarCnsCnsDependenteAttFci;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.MarcarReprocessarCnsCnsResponsavelAttFci;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.MarcarReprocessarCnsResponsveisAttFcdFamilia;
import br.gov.alnovex.report.business.impl.etl.stages.grupocidadao.ClearDimCidadaoPecGrupoPec;
import br.gov.alnovex.report.business.impl.etl.stages.grupocidadao.ClearFatCidadaoPec;
import br.gov.alnovex.report.business.impl.etl.stages.grupocidadao.LoadDimensaoCidadaoGrupoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.stages.grupocidadao.LoadDimensaoCidadaoGrupoUnificacaoBaseServiceImpl;
import br.gov.alnovex.report.business.impl.etl.stages.operacional.ExtractFatoOperacionalAcompanhamentoPessoaIdosaService;
import br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.ExtractRelatorioOperacionalCriancaService;
import br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.ExtractRelatorioOperacionalRiscoCardioService;
import br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.gestante.ExtractRelatorioOperacionalGestanteService;
import br.gov.alnovex.report.business.impl.etl.stages.territorio.cidadao.ExtractConsolidadoCidadaoResponsavelSemFciTerritorioService;
import br.gov.alnovex.report.business.impl.etl.stages.territorio.cidadao.ExtractConsolidadoCidadaoResponsavelTerritorioService;
import br.gov.alnovex.report.business.impl.etl.stages.territorio.cidadao.ExtractConsolidadoCidadaoTerritorioService;
import br.gov.alnovex.report.business.impl.etl.stages.territorio.familia.ExtracConsolidadoFamiliaTerritorioMesmoResponsavelService;
import br.gov.alnovex.report.business.impl.etl.stages.territorio.familia.ExtracConsolidadoFamiliaTerritorioReferenciaCidadaoService;
import br.gov.alnovex.report.business.impl.etl.stages.territorio.familia.ExtracConsolidadoFamiliaTerritorioService;
import br.gov.alnovex.report.business.impl.etl.stages.territorio.familia.ExtractConsolidadoFamiliaTerritorioClearService;
import br.gov.alnovex.report.business.impl.etl.stages.territorio.familia.MarcarControleProcTerritorioFcd;
import br.gov.alnovex.report.business.impl.etl.stages.territorio.visita.ProcessarOrigemFcdVisitaDomiciliar;
import br.gov.alnovex.report.business.impl.etl.transform.CalculaFichasValidasCadastrosDomiciliar;
import br.gov.alnovex.report.business.impl.etl.transform.CalculaFichasValidasCadastrosIndividual;
import br.gov.alnovex.report.business.impl.etl.transform.CalculaLinhaTempoFichasCadastrosDomiciliar;
import br.gov.alnovex.report.business.impl.etl.transform.CalculaLinhaTempoFichasCadastrosIndividual;
import br.gov.alnovex.report.business.impl.etl.transform.ProcessamentoDimensaoVinculacaoEquipesServiceImpl;
import br.gov.alnovex.report.business.impl.etl.transform.cidadao.CidadaoTreePaginationProcessor;
import br.gov.alnovex.report.business.impl.etl.transform.cidadao.ExtractCidadao;
import br.gov.alnovex.report.business.impl.etl.transform.familia.PreparacaoEtapaFamiliaClearCadastroDomiciliarFamiliaServiceImpl;
import br.gov.alnovex.report.business.impl.etl.transform.familia.PreparacaoEtapaFamiliasServiceImpl;
import br.gov.alnovex.report.business.impl.etl.transform.familia.PreparacaoEtapaProcessoFamiliaClearCidadaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.transform.familia.ProcessaFichaCadastroDomiciliarFamilias;
import br.gov.alnovex.report.business.impl.etl.transform.familia.ProcessoFamiliaClearCadastroDomiciliarAfterProcessServiceImpl;
import br.gov.alnovex.report.business.impl.etl.transform.familia.ProcessoFamiliaClearCadastroDomiciliarFamiliaServiceImpl;
import br.gov.alnovex.report.business.impl.etl.transform.familia.ProcessoFamiliaClearCadastroDomiciliarServiceImpl;
import br.gov.alnovex.report.business.impl.etl.transform.familia.ProcessoFamiliaClearCidadaoAfterProcessServiceImpl;
import br.gov.alnovex.report.business.impl.etl.transform.familia.ProcessoFamiliaClearCidadaoFamiliaServiceImpl;
import br.gov.alnovex.report.business.impl.etl.transform.familia.ProcessoFamiliaClearCidadaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.transform.familia.ProcessoFamiliaInitServiceImpl;
import br.gov.alnovex.report.common.api.processamento.Flow;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;

import java.util.concurrent.Future;

import javax.ejb.AsyncResult;
import javax.ejb.Asynchronous;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import static br.gov.alnovex.report.business.impl.etl.core.FlowBuilder.create;
import static br.gov.alnovex.report.business.impl.etl.core.FlowBuilder.createAuxTableFlow;
import static br.gov.alnovex.report.business.impl.etl.core.FlowBuilder.createParallel;
import static br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.ClearConsolidadoCidadaoProcessamentoService.createStep;
import static java.lang.Boolean.TRUE;
import static org.slf4j.LoggerFactory.getLogger;
import static org.springframework.transaction.annotation.Propagation.NOT_SUPPORTED;

/**
 * Under Spring's NOT_SUPPORTED propagation, public calls made through the Spring proxy run with no
 * active transaction, and any transaction of the caller is suspended for the duration. The ETL
 * stages run inside this call, so they never see a transaction opened by whoever calls start.
 * Nothing in this class rolls back stages that already finished when a later stage fails.
 */
@Service
@Transactional(propagation = NOT_SUPPORTED)
public class ReportEtlStarter {

    /**
     * Class-scoped SLF4J logger. Its only use is recording an exception that escapes building or
     * running the flow in start.
     */
    private static final Logger log = getLogger(ReportEtlStarter.class);

    /**
     * Receives the end-of-run notice through processFinished. Only start uses it, and only in its
     * finally block. The notice therefore arrives for completed runs, for failed runs and for runs
     * where building the flow failed.
     */
    private final RelatorioProcessamentoAsyncService asyncService;
    /**
     * Supplies the one step in createFlow that comes from an injected service rather than a class
     * reference: the fact reference update for new citizen records. It sits after the
     * citizen-dimension group and before AtualizaDataProcessamentoCidadaoPec. createFlow calls it
     * directly, so it has to be set before any flow is built; the constructor ensures that.
     */
    private final RelatorioFatoTableService fatoTableService;
    /**
     * Runs the tree returned by createFlow and reports through the FlowMonitoring given to start.
     * This class only builds the tree and hands it over; the stages are referenced by class and
     * are not instantiated here.
     */
    private final FlowExecutor flowExecutor;

    /**
     * Builds a new tree on each call. Steps are added in the order listed. create(...) gives a
     * named sub-flow. createParallel(...) gives a group, used here for the FCI and FCD hygiene
     * chains and for the two orphan-marking stages. createAuxTableFlow(...) pairs one prepare
     * class with one process class and gives those two no labels of their own. Labels such as
     * "FCI" or "Higienização dos dados" recur in several groups, so a label alone does not
     * identify a stage.
     */
    private Flow createFlow() {
        // Top-level order: RocksDB restart, initialization and old-data cleanup come first.
        // CorretorDeCpfReplicado and CorretorDeCnsReplicado run next, and the same two classes run
        // again under the same labels just before FinalizaProcessoEtl.
        // PreparaRelatorioProcessamento comes before the selective-reprocessing aux flow and the
        // control-record update. Dimension reset and cache loading come before the citizen group
        // and every later group. The production group has fifteen extract stages, then FCI/FCD
        // hygiene and timelines, then the dimension loads. The operational group marks data,
        // clears, consolidates, computes reports and marks records processed. The consolidated
        // group builds the FCI consolidation before the FCD families.
        return FlowBuilder.create("Processamento")
                .process("Reiniciar o RocksDB", RocksDbRestartProcesso.class)
                .process("Inicialização do processo", InicializaProcesso.class)
                .process("Limpeza dos dados antigos", ClearRelatorios.class)

                .process("Limpeza de replicação de CPF", CorretorDeCpfReplicado.class)
                .process("Limpeza de replicação de CNS", CorretorDeCnsReplicado.class)

                .process("Marcação dos dados a serem processados", PreparaRelatorioProcessamento.class)
                .step(createAuxTableFlow("Limpeza de dados selecionados")
                        .prepare(PreparaRelatorioReProcessamentoSeletivo.class)
                        .process(RelatorioReProcessamentoSeletivo.class)
                        .build()
                )

                .process("Atualiza registros de controle de processamento", AtualizarControleRelatorioProcessamento.class)

                .process("Verificação de alteração de dados das dimensões", DimensaoResetServiceImpl.class)
                .process("Inicialização do cache das dimensões", DimensaoCargaInicialServiceImpl.class)

                // Dimensão cidadão
                .step(create("ETL dos cadastros de cidadão")
                        .process("Carga dos cadastros", LoadDimensaoCidadaoGrupoServiceImpl.class)
                        .process("Carga dos cadastros vindos por unificação de base", LoadDimensaoCidadaoGrupoUnificacaoBaseServiceImpl.class)
                        .process("Clear Dimensão Controle Carga cadastros ", ClearDimCidadaoPecGrupoPec.class)
                        .build())

                .step(fatoTableService.createAtualiazacaoReferenciaCidadaoPecStep("Atualização da referência nos fatos para novos cadastros de cidadão"))

                .process("Atualização da data de controle do processamento", AtualizaDataProcessamentoCidadaoPec.class)

                // Dados para o relatório de produção
                .step(create("ETL do LEDI AB (Rel. Produção)")
                        .step(create("Carga dos dados")
                                .process("FAD", ExtractAtendimentoDomiciliarService.class)
                                .process("FAI", ExtractAtendimentoIndividualService.class)
                                .process("FCD", ExtractCadastroDomiciliarService.class)
                                .process("FCI", ExtractCadastroIndividualService.class)
                                .process("FAO", ExtractFichaAtendimentoOdontologicoService.class)
                                .process("FAC", ExtractFichaAtividadeColetivaService.class)
                                .process("FAE", ExtractFichaAvaliacaoElegibilidadeService.class)
                                .process("FC", ExtractFichaComplementarService.class)
                                .process("FMCA", ExtractFichaMarcadoresConsumoAlimentarService.class)
                                .process("FP", ExtractFichaProcedimentosService.class)
                                .process("FV", ExtractFichaVacinacaoService.class)
                                .process("FVD", ExtractFichaVisitaDomiciliarService.class)
                                .process("PEC", ExtractPecAtendimentoService.class)
                                .process("Cuidado compartilhado", ExtractPecCuidadoCompartilhadoService.class)
                                .process("Dado", ExtractDadoTranspService.class)
                                .build())
                        .step(createParallel("Higienização dos dados de cadastro")
                                .step(create("FCI")
                                        .process("Higienização dos dados", CalculaFichasValidasCadastrosIndividual.class)
                                        .process("Cálculo da linha do tempo", CalculaLinhaTempoFichasCadastrosIndividual.class)
                                        .build())
                                .step(create("FCD")
                                        .process("Higienização dos dados", CalculaFichasValidasCadastrosDomiciliar.class)
                                        .process("Cálculo da linha do tempo", CalculaLinhaTempoFichasCadastrosDomiciliar.class)
                                        .build())
                                .build())
                        .process("Carga dos dados da dimensão de equipes vinculadas", ProcessamentoDimensaoVinculacaoEquipesServiceImpl.class)
                        .process("Carga dos dados das dimensões", DimensaoNormalizeServiceImpl.class)
                        .process("Carga dos dados da dimensão temporal", DimensaoTempoNormalize.class)
                        .process("Finalização do processamento (Rel. Produção)", FinalizaProcessoProducao.class)
                        .build())

                // Dados para relatórios operacionais
                .step(create("Consolidados por cadastro de cidadão (Rel. Operacionais)")
                        .process("Marcação dos dados para o processamento (Att FCD)",
                                MarcarReprocessarAttsFcd.class)
                        .process("Marcação dos dados para o processamento (Att FCI)",
                                MarcarReprocessarAttsFci.class)
                        .process("Marcação dos dados para o processamento Família FCD (Att Cns responsável)",
                                MarcarReprocessarCnsResponsveisAttFcdFamilia.class)
                        .process("Marcação dos dados para o processamento FCI (uso do responsável)",
                                MarcarReprocessarCnsCnsResponsavelAttFci.class)
                        .process("Marcação dos dados para o processamento FCI (uso do dependente)",
                                MarcarReprocessarCnsCnsDependenteAttFci.class)
                        .step(createStep("Limpeza dos dados antigos"))
                        .process("Higienização do Fato Cidadão do Pec", ClearFatCidadaoPec.class)
                        .step(create("Consolidação dos dados por fato")
                                .process("FAO", ExtractConsolidadoCidadaoFatoAtendimentoOdontoService.class)
                                .process("FVD", ExtractConsolidadoCidadaoFatoVisitaDomiciliarService.class)
                                .process("FAD", ExtractConsolidadoCidadaoFatoAtendimentoDomiciliarService.class)
                                .process("FP", ExtractConsolidadoCidadaoFatoProcedimentoAtendimentoService.class)
                                .process("FCI", ExtractConsolidadoCidadaoFatoCadastroIndividualService.class)
                                .process("FAI", ExtractConsolidadoCidadaoFatoAtendimentoIndividualService.class)
                                .process("FAI CID10", ExtractConsolidadoCidadaoFatoAtendimentoIndividualCid10Service.class)
                                .step(create("Territorio")
                                        .process("Cidadão",
                                                ExtractConsolidadoCidadaoTerritorioService.class)
                                        .process("Cidadão Responsável",
                                                ExtractConsolidadoCidadaoResponsavelTerritorioService.class)
                                        .process("Cidadão Responsável Sem FCI",
                                                ExtractConsolidadoCidadaoResponsavelSemFciTerritorioService.class)
                                        .process("Marcação dos dados para o processamento de família",
                                                ExtractConsolidadoFamiliaTerritorioClearService.class)
                                        .process("Família", ExtracConsolidadoFamiliaTerritorioService.class)
                                        .process("Famílias com o mesmo responsável", ExtracConsolidadoFamiliaTerritorioMesmoResponsavelService.class)
                                        .process("Atualiza referência de Família no Cidadão",
                                                ExtracConsolidadoFamiliaTerritorioReferenciaCidadaoService.class)
                                        .process("Atualiza origem FCD na visita domiciliar",
                                                ProcessarOrigemFcdVisitaDomiciliar.class)
                                        .build())

                                .build())

                        .step(create("Consolidando Fatos Operacionais")
                                .process("Acompanhamento da Pessoa Idosa",
                                        ExtractFatoOperacionalAcompanhamentoPessoaIdosaService.class)
                                .build())

                        .step(create("Calculando dados Relatórios Operacionais")
                                .process("Relatório Operacional Gestante",
                                        ExtractRelatorioOperacionalGestanteService.class)
                                .process("Relatório Operacional Criança", ExtractRelatorioOperacionalCriancaService.class)
                                .process("Relatório Operacional Risco Cardio", ExtractRelatorioOperacionalRiscoCardioService.class)
                                .build())

                        .process("Marcando registros como processados", MarcarRelOpCidadaoProcessadoServiceImpl.class)

                        .process("Marcando registros Território como processados FCD", MarcarControleProcTerritorioFcd.class)

                        .process("Marcando registros como processados FCD", MarcarControleProcOperacioanaisFcd.class)
                        .process("Marcando registros como processados FCI", MarcarControleProcOperacioanaisFci.class)

                        .process("Finalização do processamento (Rel. Operacionais)", FinalizaProcessoOperacioanais.class)
                        .build())

                // Dados para relatório consolidado
                .step(create("Consolidados FCI e Fámilias do FCD (Rel. Consolidados)")
                        // Consolidado FCI
                        .step(create("Consolidado FCI")
                                .process("Carga inicial", ExtractCidadao.class)
                                .process("Cálculo da linha do tempo", CidadaoTreePaginationProcessor.class)
                                .build())

                        // Familias do FCD + Consolidado FCI
                        .step(create("Famílias do FCD")
                                .step(create("Marcação dos dados para processamento")
                                        .step(createAuxTableFlow("Consolidados de FCI")
                                                .prepare(PreparacaoEtapaProcessoFamiliaClearCidadaoServiceImpl.class)
                                                .process(ProcessoFamiliaClearCidadaoServiceImpl.class)
                                                .build())

                                        .process("FCD", ProcessoFamiliaClearCadastroDomiciliarServiceImpl.class)
                                        .process("Consolidados de FCI relacionados com FCD", ProcessoFamiliaClearCidadaoFamiliaServiceImpl.class)
                                        .step(createAuxTableFlow("Consolidados de FCI membros das famílias")
                                                .prepare(PreparacaoEtapaFamiliaClearCadastroDomiciliarFamiliaServiceImpl.class)
                                                .process(ProcessoFamiliaClearCadastroDomiciliarFamiliaServiceImpl.class)
                                                .build())
                                        .step(createAuxTableFlow("Famílias")
                                                .prepare(PreparacaoEtapaFamiliasServiceImpl.class)
                                                .process(ProcessoFamiliaInitServiceImpl.class)
                                                .build())
                                        .build())

                                .process("Cálculo da linha do tempo", ProcessaFichaCadastroDomiciliarFamilias.class)

                                .step(createParallel("Marcação de registros órfãos")
                                        .process("Consolidado FCI", ProcessoFamiliaClearCidadaoAfterProcessServiceImpl.class)
                                        .process("FCD", ProcessoFamiliaClearCadastroDomiciliarAfterProcessServiceImpl.class)
                                        .build())
                                .build())

                        .process("Finalização do processamento (Rel. Consolidados)", FinalizaProcessoConsolidados.class)
                        .build())

                .process("Limpeza de replicação de CPF", CorretorDeCpfReplicado.class)
                .process("Limpeza de replicação de CNS", CorretorDeCnsReplicado.class)
                .process("Finalização do processamento da ETL", FinalizaProcessoEtl.class)
                .build();

    }

    @Asynchronous
    public Future<Boolean> start(FlowMonitoring flowMonitoring) {
        // createFlow is inside the try as well. An exception while building the tree, including
        // one from fatoTableService, is therefore logged like a run failure, and processFinished
        // still runs.
        try {
            // The tree is rebuilt on every call and never stored in a field. A change to
            // createFlow takes effect on the next start, and a run never works on the tree object
            // built for an earlier run.
            Flow flow = createFlow();
            // Control stays in this call until the executor returns or throws. Only then do the
            // catch and finally blocks run, so processFinished follows the whole flow and not just
            // its launch.
            flowExecutor.executeFlow(flowMonitoring, flow);
        } catch (Exception e) {
            // Catches any Exception, checked or unchecked, from building or running the flow and
            // logs it with its stack trace instead of rethrowing it, so start goes on to return
            // TRUE. An Error is not caught here; it passes through finally and leaves start
            // without a return value.
            log.error(e.getMessage(), e);
        } finally {
            // Runs on every exit path (normal completion, a caught Exception or an Error passing
            // through), so processFinished is called exactly once per start call. If
            // processFinished itself throws, that exception replaces any Error in flight, and
            // start returns no Future.
            asyncService.processFinished();
        }
        // AsyncResult wraps TRUE in an already-completed Future. Because the catch block swallows
        // Exceptions, TRUE is returned both after a finished flow and after a logged failure, and
        // no path returns FALSE.
        return new AsyncResult(TRUE);
    }

    public ReportEtlStarter(final RelatorioProcessamentoAsyncService asyncService,
                            final RelatorioFatoTableService fatoTableService, final FlowExecutor flowExecutor) {
        this.asyncService = asyncService;
        this.fatoTableService = fatoTableService;
        this.flowExecutor = flowExecutor;
    }

}
