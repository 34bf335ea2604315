/*
 * Exposes read-only operational diagnostics, and one cache-clearing action, as JMX operations. The
 * bean is created only when the Spring Boot Admin client URL property is set. Most operations run
 * independent Querydsl queries through the DAO and format the result as text for an operator.
 * Queries about the central node share one hostname subquery. The rest read state from the
 * scheduling services, the Atmosphere framework, database metadata and the receipt cache. No
 * operation depends on another having run first.
 */
package br.ufsc.bridge.esus.app.config.jmx;

import static br.gov.bradebex.esus.model.res.q4.QCidadaoGrupo.cidadaoGrupo;
import static br.ufsc.bridge.pec.backend.common.util.DateUtils.formatDateTime;
import static br.ufsc.bridge.pec.model.bolsafamilia.q4.QCidadaoBolsaFamilia.cidadaoBolsaFamilia;
import static br.ufsc.bridge.pec.model.bolsafamilia.q4.QImportacaoBolsaFamilia.importacaoBolsaFamilia;
import static br.ufsc.bridge.pec.model.configuracao.q4.QConfiguracaoCertificado.configuracaoCertificado;
import static br.ufsc.bridge.pec.model.configuracao.q4.QEnvioRnds.envioRnds;
import static br.ufsc.bridge.pec.model.endereco.q4.QLocalidade.localidade;
import static br.ufsc.bridge.pec.model.transmissao.q4.QLoteTransporteItemNodo.loteTransporteItemNodo;
import static br.ufsc.bridge.pec.model.transmissao.q4.QNode.node;
import static br.ufsc.bridge.pec.model.videochamada.q4.QVideochamada.videochamada;
import static java.lang.String.format;
import static java.time.Instant.now;
import static org.atmosphere.cpr.AtmosphereResource.TRANSPORT.LONG_POLLING;
import static org.atmosphere.cpr.AtmosphereResource.TRANSPORT.WEBSOCKET;

import br.gov.bradebex.esus.EnvioDadosScheduleManager;
import br.gov.bradebex.esus.transport.service.api.enviodados.transmitir.EnvioDadosTransmitirAsyncService;
import br.gov.bradebex.esus.transport.service.impl.enviodados.transmitir.envio.EnvioDadoTransporteTimerServiceImpl;
import br.gov.bradebex.esus.transport.service.impl.transp.online.RecebimentoLoteCache;
import br.ufsc.bridge.pec.backend.integration.RndsConfiguracaoIntegrationEsusService;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.data.database.model.DatabaseInfo;
import br.ufsc.bridge.pec.model.cidadao.q4.QCidadao;

import com.google.gson.Gson;
import com.querydsl.core.Tuple;
import com.querydsl.jpa.impl.JPAQuery;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.atmosphere.cpr.AtmosphereFramework;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;
import org.springframework.stereotype.Component;

/**
 * Registered under the given MBean object name; with no havingValue, the condition also fails when
 * the property is set to "false".
 */
@Component
@ManagedResource(objectName = "br.ufsc.bridge.pec:bean=EsusOperations,type=service", description = "Used to get pec info.")
@ConditionalOnProperty("spring.boot.admin.client.url")
public class JmxEsusConfiguration {

  private final DAO dao;
  private final EnvioDadoTransporteTimerServiceImpl envioDadoTransporteTimerService;
  private final EnvioDadosScheduleManager envioDadosScheduleManager;
  private final EnvioDadosTransmitirAsyncService envioDadosTransmitirAsyncService;
  private final AtmosphereFramework atmosphereFramework;
  private final DatabaseInfo databaseInfo;
  private final RndsConfiguracaoIntegrationEsusService rndsService;
  private final RecebimentoLoteCache recebimentoLoteCache;

  /**
   * Counts transport items addressed to the central node and not yet sent; fetchCount issues a
   * count query instead of loading the ids.
   */
  @ManagedOperation(description = "Retorna a quantidade de registros pendentes para envio para o CN")
  public Long getCountNotSendedCN() {
    JPAQuery<Long> query = dao.queryFactory()
        .select(loteTransporteItemNodo.id)
        .from(loteTransporteItemNodo)
        .where(loteTransporteItemNodo.nodoDestino().id.eq(getIdNodoCNSub()))
        .where(loteTransporteItemNodo.enviado.isFalse());

    return query.fetchCount();
  }

  @ManagedOperation(description = "Retorna dados do agendamento de envio")
  public String scheduleEnvio() {
    // Serializes only the timer values, not the map keys, with a fresh Gson per call.
    return new Gson().toJson(envioDadoTransporteTimerService.getTimers().values());
  }

  /**
   * Latest last-attempt time among items already sent to the central node; max over no rows yields
   * a null instant.
   */
  @ManagedOperation(description = "Retorna a data do ultimo registro enviado com sucesso para o CN")
  public String getDataUltimoEnvioSucesso() {
    JPAQuery<Instant> query = dao.queryFactory()
        .from(loteTransporteItemNodo)
        .where(loteTransporteItemNodo.nodoDestino().id.eq(getIdNodoCNSub()))
        .where(loteTransporteItemNodo.enviado.isTrue())
        .select(loteTransporteItemNodo.dtUltimaTentativa.max());

    return formatDateTime(query.fetchOne());
  }

  /**
   * Earliest attempt among unsent items; the isNotNull filter excludes items never tried, so a
   * pending but untried backlog does not affect this date.
   */
  @ManagedOperation(description = "Retorna a data do primeiro registro enviado sem sucesso para o CN")
  public String getDataPrimeiroEnvioSemSucesso() {
    JPAQuery<Instant> query = dao.queryFactory()
        .from(loteTransporteItemNodo)
        .where(loteTransporteItemNodo.nodoDestino().id.eq(getIdNodoCNSub()))
        .where(loteTransporteItemNodo.enviado.isFalse())
        .where(loteTransporteItemNodo.dtUltimaTentativa.isNotNull())
        .select(loteTransporteItemNodo.dtUltimaTentativa.min());

    return formatDateTime(query.fetchOne());
  }

  /**
   * Returns an unexecuted query that the callers embed as a subquery in eq(), so the node id is
   * resolved inside each caller's SQL.
   */
  private JPAQuery<Long> getIdNodoCNSub() {
    return dao.queryFactory()
        .from(node)
        .where(node.hostname.eq("esusab.bradebex.gov.br"))
        .select(node.id);
  }

  @ManagedOperation(description = "Retorna se o envio está em execução (pode não considerar o schedule de envio)")
  public Boolean isEnvioRunning() {
    return envioDadosTransmitirAsyncService.isRunning();
  }

  /**
   * Produces one line per node, e.g. "[host] -> running: true"; an empty map joins to "", which
   * isBlank turns into the fallback message.
   */
  @ManagedOperation(description = "Retorna dados de execução do schedule de envio")
  public String envioNodoRunning() {
    String result = envioDadoTransporteTimerService.getEnvioNodoRunning().entrySet().stream()
        .map(entry -> format("[%s] -> running: %s",
            entry.getKey().getHostname(),
            entry.getValue()))
        .collect(Collectors.joining(System.lineSeparator()));

    return StringUtils.isBlank(result) ? "Nenhuma informação de envio" : result;
  }

  /**
   * The result is the current instant plus the remaining delay, e.g. a delay of 90 yields now plus
   * 90 minutes; zero or negative means nothing is pending.
   */
  @ManagedOperation(description = "Retorna a data em que está agendado o próximo envio de dados")
  public String getDataEnvioDiarioAgendado() {
    if (envioDadosScheduleManager.getDelay(TimeUnit.MINUTES) > 0) {
      // getDelay is read a second time here, so the value used may differ slightly from the one
      // just tested.
      return formatDateTime(now()
          .plus(envioDadosScheduleManager.getDelay(TimeUnit.MINUTES), ChronoUnit.MINUTES));
    } else {
      return "Nenhum envio agendado";
    }
  }

  /**
   * Lists each locality whose certificate configuration has RNDS enabled, with the connection
   * status fetched from the RNDS service once per row.
   */
  @ManagedOperation(description = "Retorna o status de conexão dos municipios que possuem a RNDS habilitada")
  public String statusConexaoMunicipiosRndsAtiva() {
    JPAQuery<Tuple> query = dao.queryFactory()
        .from(configuracaoCertificado)
        .join(configuracaoCertificado.localidade(), localidade)
        .where(configuracaoCertificado.rndsHabilitado.isTrue())
        .select(localidade.id, localidade.nome);

    List<Tuple> list = query.fetch();

    if (!list.isEmpty()) {
      return list.stream()
          .map(tuple -> format("[%s] %s", tuple.get(localidade.nome), rndsService.getStatusConexaoRnds(tuple.get(localidade.id))))
          .collect(Collectors.joining(System.lineSeparator()));
    }

    return "Nenhum município com RNDS habilitado na instalação";
  }

  /**
   * Counts RNDS send records still flagged as needing to be sent.
   */
  @ManagedOperation(description = "Retorna a quantidade de registros pendentes de envio à RNDS")
  public long countRegistrosPendentesRnds() {
    JPAQuery<Long> query = dao.queryFactory()
        .select(envioRnds.id)
        .from(envioRnds)
        .where(envioRnds.necessitaEnvio.isTrue());

    return query.fetchCount();
  }

  /**
   * A video call counts as active when it has started and not yet ended.
   */
  @ManagedOperation(description = "Retorna a quantidade de videochamadas ativas")
  public long countVideochamadasAtivas() {
    JPAQuery<Long> query = dao.queryFactory()
        .select(videochamada.id)
        .from(videochamada)
        .where(videochamada.dataInicio.isNotNull().and(videochamada.dataFim.isNull()));

    return query.fetchCount();
  }

  /**
   * Counts live Atmosphere broadcasters whose id has the video-call topic prefix; destroyed
   * broadcasters still returned by lookupAll are excluded.
   */
  @ManagedOperation(description = "Retorna a quantidade de tópicos ativos relacionados à videochamada")
  public long countTopicosVideochamadaAtivos() {
    return atmosphereFramework.getBroadcasterFactory().lookupAll().stream()
        .filter(b -> !b.isDestroyed() && b.getID().startsWith("/public/videochamada"))
        .count();
  }

  @ManagedOperation(description = "Retorna a versão do banco de dados utilizada")
  public String versaoDatabase() {
    // Uses a literal "\n" rather than the platform line separator.
    return String.format("Banco de dados: %s \nVersão: %s", databaseInfo.getDatabaseType(), databaseInfo.getDatabaseProductVersion());
  }

  /**
   * Produces two tables: connections grouped by topic, and the long-polling and websocket counts.
   */
  @ManagedOperation(description = "Retorna quantidade de topicos ativos e protocolos de conexão no atmosphere")
  public String atmosphereInfo() {
    // Atomic holders are used because the lambda below cannot reassign local primitives.
    AtomicInteger longPollingCount = new AtomicInteger();
    AtomicInteger websocketCount = new AtomicInteger();
    Map<String, Long> topicCount = new HashMap<>();

    // Transports other than long polling and websocket are left out of the protocol counts but
    // still counted per topic.
    atmosphereFramework.atmosphereFactory().resources().forEach((k, v) -> {
      if (LONG_POLLING == v.transport()) {
        longPollingCount.getAndIncrement();
      } else if (WEBSOCKET == v.transport()) {
        websocketCount.getAndIncrement();
      }
      // The topic is the first path segment: "/public/videochamada/x" splits into ["", "public",
      // "videochamada", "x"], giving "public"; "/" splits into an empty array and is skipped.
      String[] split = v.getRequest().getPathInfo().split("/");
      if (split.length > 1) {
        String s = split[1];
        // Seeds the counter at zero so the next line can increment without a null check.
        topicCount.putIfAbsent(s, 0L);
        topicCount.put(s, topicCount.get(s) + 1);
      }
    });

    // Left-aligns labels in a 15-character column so the values line up.
    String format = "%-15s : %s";
    String topics = topicCount.entrySet().stream()
        .map(e -> format(format, e.getKey(), e.getValue()))
        .collect(Collectors.joining("\n"));
    // The topic total and the protocol total are computed separately and can differ, since each
    // leaves out different resources.
    return "-------- Topic info ---------\n" + topics + "\n"
        + format(format, "Total", topicCount.values().stream().mapToLong(Long::longValue).sum())
        + "\n-------- Protocol info ---------\n"
        + format(format, "Long polling", longPollingCount.get()) + "\n"
        + format(format, "Websocket", websocketCount.get()) + "\n"
        + format(format, "Total", longPollingCount.get() + websocketCount.get());
  }

  /**
   * Shows the cache contents through the cache object's own toString.
   */
  @ManagedOperation(description = "Retorna os valores do cache de recebimento lote")
  public String recebimentoLoteCacheItems() {
    return recebimentoLoteCache.getRecebimentoLoteCache().toString();
  }

  /**
   * Clears the shared cache instance in place, so every user of RecebimentoLoteCache sees it
   * emptied.
   */
  @ManagedOperation(description = "Limpa os valores do cache de recebimento lote")
  public void recebimentoLoteCacheClear() {
    recebimentoLoteCache.getRecebimentoLoteCache().clear();
  }

  /**
   * Runs two separate count queries, so the two numbers are not taken from a single consistent
   * snapshot.
   */
  @ManagedOperation(description = "Retorna quantidade de itens em algumas das tabelas relacionadas ao cidadão")
  public String countCidadaoTables() {
    long countCidadao = dao.queryFactory()
        .from(QCidadao.cidadao)
        .select(QCidadao.cidadao.id)
        .fetchCount();
    long countCidadaoGrupo = dao.queryFactory()
        .from(cidadaoGrupo)
        .select(cidadaoGrupo.id)
        .fetchCount();

    StringBuilder sb = new StringBuilder();
    sb.append("Count tb_cidadao: ").append(countCidadao).append("\n");
    sb.append("Count tb_cidadao_grupo: ").append(countCidadaoGrupo).append("\n");

    return sb.toString();
  }

  @ManagedOperation(description = "Retorna informações relacionadas a importação de beneficiários do bolsa família")
  public String importacaoBolsaFamiliaInfo() {
    // Inner join plus grouping by import id and validity period: imports with no citizens do not
    // appear, and two imports with the same period give two lines.
    List<Tuple> countCidadaoBolsaFamiliaByVigenciaImportacao = dao.queryFactory()
        .from(cidadaoBolsaFamilia)
        .join(importacaoBolsaFamilia)
        .on(importacaoBolsaFamilia.id.eq(cidadaoBolsaFamilia.importacaoBolsaFamilia().id))
        .groupBy(importacaoBolsaFamilia.id, importacaoBolsaFamilia.vigencia)
        .select(importacaoBolsaFamilia.vigencia, cidadaoBolsaFamilia.id.count())
        .fetch();

    StringBuilder sb = new StringBuilder();
    // An empty result means no import has linked citizens.
    if (countCidadaoBolsaFamiliaByVigenciaImportacao.isEmpty()) {
      sb.append("Nenhuma importação do bolsa família realizada!\n");
    } else {
      sb.append("Importações do bolsa família:\n");
      for (Tuple tuple : countCidadaoBolsaFamiliaByVigenciaImportacao) {
        sb.append("Vigência: ").append(tuple.get(importacaoBolsaFamilia.vigencia))
            .append(" - ").append("Count tb_cidadao_bolsa_familia: ")
            .append(tuple.get(cidadaoBolsaFamilia.id.count())).append("\n");
      }
    }
    return sb.toString();
  }

  /**
   * Constructor injection: Spring supplies each collaborator, and the fields never change
   * afterwards.
   */
  public JmxEsusConfiguration(final DAO dao,
      final EnvioDadoTransporteTimerServiceImpl envioDadoTransporteTimerService,
      final EnvioDadosScheduleManager envioDadosScheduleManager,
      final EnvioDadosTransmitirAsyncService envioDadosTransmitirAsyncService,
      final AtmosphereFramework atmosphereFramework,
      final DatabaseInfo databaseInfo,
      final RndsConfiguracaoIntegrationEsusService rndsService,
      final RecebimentoLoteCache recebimentoLoteCache) {
    this.dao = dao;
    this.envioDadoTransporteTimerService = envioDadoTransporteTimerService;
    this.envioDadosScheduleManager = envioDadosScheduleManager;
    this.envioDadosTransmitirAsyncService = envioDadosTransmitirAsyncService;
    this.atmosphereFramework = atmosphereFramework;
    this.databaseInfo = databaseInfo;
    this.rndsService = rndsService;
    this.recebimentoLoteCache = recebimentoLoteCache;
  }

}
