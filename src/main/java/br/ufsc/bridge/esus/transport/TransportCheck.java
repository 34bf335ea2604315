/*
 * Validates, once at startup, the version ranges that beans declare through TransportVersion, and
 * fails the start if they are inconsistent. It first collects every bean whose class carries
 * TransportVersion, checks that each also carries one of five role annotations and has a
 * well-formed minimum/maximum, then groups each role's beans by the annotation's key, sorted by
 * minimum version. Each group must form a gapless chain of versions. Then, per data type and per
 * version, the CDI helper must find at most one bean and no gaps. Validators, Thrift converters
 * and loaders must fit inside the range of the transport class they handle, and Transport2Thrift
 * and Transport2Transport converters must exist for the required transports.
 */
package br.ufsc.bridge.esus.transport;

import br.gov.braretro.common.api.BaseValidator;
import br.gov.braretro.common.api.BaseValidatorWithContext;
import br.gov.bradebex.esus.transport.Transport;
import br.gov.bradebex.esus.transport.Transports;
import br.gov.bradebex.esus.transport.TransportsQualifier;
import br.gov.bradebex.esus.transport.converter.ConvertsTransportQualifier;
import br.gov.bradebex.esus.transport.converter.Transport2Thrift;
import br.gov.bradebex.esus.transport.converter.Transport2Transport;
import br.gov.bradebex.esus.transport.thrift.converter.ConvertsThrift;
import br.gov.bradebex.esus.transport.thrift.converter.ConvertsThriftQualifier;
import br.gov.bradebex.esus.transport.thrift.converter.Thrift2Transport;
import br.gov.bradebex.esus.transport.transmissible.TransmissibleDeleter;
import br.gov.bradebex.esus.transport.transmissible.TransmissibleLoader;
import br.gov.bradebex.esus.transport.transmissible.deleter.DeletesTransmissible;
import br.gov.bradebex.esus.transport.transmissible.deleter.DeletesTransmissibleQualifier;
import br.gov.bradebex.esus.transport.transmissible.loader.LoadsTransmissible;
import br.gov.bradebex.esus.transport.transmissible.loader.LoadsTransmissibleQualifier;
import br.gov.bradebex.esus.transport.transmissible.loader.TransmissibleLoaderEnum;
import br.gov.bradebex.esus.transport.validator.TransportValidator;
import br.gov.bradebex.esus.transport.validator.TransportValidatorQualifier;
import br.gov.bradebex.esus.util.cdi.CdiHelper;
import br.gov.bradebex.esus.util.cdi.WrappedInstance;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;
import br.ufsc.bridge.pec.backend.transport.model.res.enums.TipoDadoTransporteConstants;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersion;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionQualifier;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import net.jodah.typetools.TypeResolver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * As a Spring component, init runs once after both injected fields are set, so every check happens
 * during context startup.
 */
@Component
public class TransportCheck {

    private static final Logger log = LoggerFactory.getLogger(TransportCheck.class);

    /**
     * Source of the beans whose classes are annotated with TransportVersion, keyed by bean name.
     */
    @Autowired
    private ApplicationContext applicationContext;
    /**
     * Qualifier-based lookup used to count beans per data type and version and to find converters.
     */
    @Autowired
    private CdiHelper cdi;

    /**
     * An exception thrown here propagates out of the post-construct callback and aborts creation
     * of this bean.
     */
    @PostConstruct
    void init() throws TransportVersionNotSupportedException {
        checkTransportVersion();
    }

    /**
     * The two structural checks must run first: they guarantee every bean has a role annotation
     * and at most one maximum, which the grouping functions and the maximum[0] reads below rely
     * on.
     */
    private void checkTransportVersion() throws TransportVersionNotSupportedException {

        Map<String, Object> beansWithAnnotation = applicationContext.getBeansWithAnnotation(TransportVersion.class);

        mustBeFollowByAnnotations(beansWithAnnotation);
        checkAnnotationValueBean(beansWithAnnotation);

        // Each key is the role annotation's value and each list holds that role's beans in
        // ascending minimum version, the order the chain checks depend on.
        Map<Object, List<Object>> transportObjects = getObjectsOrdered(beansWithAnnotation, groupingByTransportsValue(), Transports.class);

        Map<Object, List<Object>> convertsThriftObjects = getObjectsOrdered(beansWithAnnotation, groupingByConvertsThriftValue(), ConvertsThrift.class);

        Map<Object, List<Object>> transportValidatorObjects = getObjectsOrdered(beansWithAnnotation, groupingByTransportValidatorTipo(), TransportValidator.class);

        Map<Object, List<Object>> loadsTransmissibleObjects = getObjectsOrdered(beansWithAnnotation, groupingByLoadsTransmissibleValue(), LoadsTransmissible.class);

        Map<Object, List<Object>> deletesTransmissibleObjects = getObjectsOrdered(beansWithAnnotation, groupingByDeletesTransmissibleValue(), DeletesTransmissible.class);

        // Each role is checked separately, so a gap in one role is reported even if the others are
        // continuous.
        checkNextVersion(transportObjects);
        checkNextVersion(convertsThriftObjects);
        checkNextVersion(transportValidatorObjects);
        checkNextVersion(loadsTransmissibleObjects);
        checkNextVersion(deletesTransmissibleObjects);

        // Unlike the checks around it, this one queries the CDI helper directly instead of the
        // grouped maps.
        checkUniqueBean();

        // Reuses the transport grouping; only transports newer than V1_3_0 need a Thrift
        // converter.
        checkExistsTransport2ThriftToAllVersions(transportObjects);

        checkTransport2Transport(transportObjects);

        checkValidatorMatchesTransportVersion(transportValidatorObjects);

        checkThriftConverterMatchesTransportVersion(convertsThriftObjects);

        checkTransmissibleLoaderMatchesTransportVersion(loadsTransmissibleObjects);
    }

    /**
     * For every static constant of TipoDadoTransporteConstants, builds the qualifier of four roles
     * and checks each role's beans across versions; loaders are keyed by TransmissibleLoaderEnum
     * instead, so they get a separate loop.
     */
    private void checkUniqueBean() {
        getTipoDadoTransporteConstantsValues().forEach(tipoDado -> {
            TransportValidatorQualifier transportValidatorQualifier = new TransportValidatorQualifier(tipoDado);
            DeletesTransmissibleQualifier deletesTransmissibleQualifier = new DeletesTransmissibleQualifier(tipoDado);
            ConvertsThriftQualifier convertsThriftQualifier = new ConvertsThriftQualifier(tipoDado);
            TransportsQualifier transportsQualifier = new TransportsQualifier(tipoDado);

            checkQualifier(BaseValidator.class, transportValidatorQualifier);
            checkQualifier(TransmissibleDeleter.class, deletesTransmissibleQualifier);
            checkQualifier(Thrift2Transport.class, convertsThriftQualifier);
            checkQualifier(Transport.class, transportsQualifier);
        });

        for (TransmissibleLoaderEnum loaderEnum : TransmissibleLoaderEnum.values()) {
            LoadsTransmissibleQualifier loadsTransmissibleQualifier = new LoadsTransmissibleQualifier(loaderEnum);
            checkQualifier(TransmissibleLoader.class, loadsTransmissibleQualifier);
        }
    }

    /**
     * Walks versions in enum declaration order. More than one bean for a version always fails. An
     * empty version fails only after an earlier version had a bean, so a type may start at a later
     * version but may not drop out. Example: counts 0,1,1 pass; 1,0 fails at the second version;
     * 1,2 fails at the second version.
     */
    private <T> void checkQualifier(Class<T> clazz, Annotation qualifier) {
        boolean existsQualifier = false;
        for (TransportVersionEnum versionEnum : TransportVersionEnum.values()) {
            TransportVersionQualifier transportVersionQualifier = new TransportVersionQualifier(versionEnum);
            // The data-type qualifier and the version qualifier are combined, so only beans
            // matching both are returned.
            List<WrappedInstance<T>> cdiList = cdi.getList(clazz, new Annotation[]{qualifier, transportVersionQualifier});

            if (cdiList.size() > 1) {
                // The message lists the simple class names of all beans that matched the same
                // version.
                throwException("Mais de uma classe encontrada para o mesmo versionamento " + versionEnum + " - " + cdiList.stream().map(t -> t.getInstance().getClass().getSimpleName()).collect(Collectors.joining(", ")));
            } else if (existsQualifier && cdiList.isEmpty()) {
                throwException("Não foi encontrado classe para o versionamento " + versionEnum + " - " + qualifier);
            } else if (cdiList.size() == 1) {
                existsQualifier = true;
            }
        }
    }

    /**
     * reduce pairs each bean with the next one in the sorted list and returns the later bean, so
     * every neighbouring pair is compared once; a list with a single bean never calls the lambda.
     * Example: earlier maximum at ordinal 3 with later minimum at ordinal 4 passes, minimum at
     * ordinal 5 is a gap, and a minimum that compareVersionTo does not place after the maximum is
     * a conflict.
     */
    private void checkNextVersion(Map<Object, List<Object>> collect) {
        for (List<Object> value1 : collect.values()) {
            value1.stream().reduce((value, actual) -> {
                TransportVersion transportVersionValue = value.getClass().getAnnotation(TransportVersion.class);
                TransportVersion transportVersionActual = actual.getClass().getAnnotation(TransportVersion.class);

                TransportVersionEnum[] maximum = transportVersionValue.maximum();
                TransportVersionEnum minimumActual = transportVersionActual.minimum();

                // Only the last bean of a chain may leave maximum empty; an open-ended bean
                // followed by another is a conflict. Because throwException always throws,
                // maximum[0] is never read on an empty array.
                if (maximum.length == 0) {
                    throwException(String.format("Conflito de versionamento em %s minima versão %s com %s minima versão %s.",
                                                 value.getClass().getSimpleName(), transportVersionValue.minimum(), actual.getClass().getSimpleName(), transportVersionActual.minimum()));
                }

                // checkMaxSize already limited maximum to at most one element, so index 0 is the
                // whole maximum.
                TransportVersionEnum maximumBefore = maximum[0];
                if (maximumBefore.compareVersionTo(minimumActual) >= 0) {
                    throwException("Conflito de versionamento em %s maxima versão %s com %s minima versão %s.", value, transportVersionValue, actual, transportVersionActual);
                }

                // Contiguity uses ordinals, so the versions must be adjacent constants in the
                // enum, not just close in value.
                if (maximumBefore.ordinal() + 1 != minimumActual.ordinal()) {
                    throwException("Não foi encontrado versionamento entre %s (%s) e %s (%s).", value, transportVersionValue, actual, transportVersionActual);
                }

                return actual;
            });
        }
    }

    /**
     * Formats msg with four %s slots: earlier class name, its maximum (getCurrent when empty),
     * later class name and its minimum.
     */
    private void throwException(String msg, Object value, TransportVersion transportVersionValue, Object actual, TransportVersion transportVersionActual) {
        String classNameValue = value.getClass().getSimpleName();
        TransportVersionEnum transportVersionMaximumValue = transportVersionValue.maximum().length > 0 ? transportVersionValue.maximum()[0] : TransportVersionEnum.getCurrent();

        String classNameActual = actual.getClass().getSimpleName();

        throwException(String.format(msg, classNameValue, transportVersionMaximumValue, classNameActual, transportVersionActual.minimum()));
    }

    /**
     * Wraps the checked exception in a RuntimeException so it can be raised from lambdas such as
     * reduce and forEach, which cannot throw checked exceptions.
     */
    private void throwException(String messageException) {
        try {
            throw new TransportVersionNotSupportedException(messageException);
        } catch (TransportVersionNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each grouping function reads the key of one role annotation; it is applied only to beans
     * already filtered to carry that annotation, so getAnnotation does not return null there.
     */
    private Function<Object, Object> groupingByTransportsValue() {
        return t -> t.getClass().getAnnotation(Transports.class).value();
    }

    private Function<Object, Object> groupingByTransportValidatorTipo() {
        return t -> t.getClass().getAnnotation(TransportValidator.class).tipo();
    }

    private Function<Object, Object> groupingByConvertsThriftValue() {
        return t -> t.getClass().getAnnotation(ConvertsThrift.class).value();
    }

    private Function<Object, Object> groupingByLoadsTransmissibleValue() {
        return t -> t.getClass().getAnnotation(LoadsTransmissible.class).value();
    }

    private Function<Object, Object> groupingByDeletesTransmissibleValue() {
        return t -> t.getClass().getAnnotation(DeletesTransmissible.class).value();

    }

    /**
     * Filters to beans carrying the given role annotation and sorts them by TransportVersion
     * minimum in enum declaration order. groupingBy keeps encounter order even on a parallel
     * stream, so each list stays sorted.
     */
    private Map<Object, List<Object>> getObjectsOrdered(Map<String, Object> beansWithAnnotation, Function<Object, Object> groupingBy, Class<? extends Annotation> annotation) {
        return beansWithAnnotation.entrySet()
                .parallelStream()
                .filter(t -> t.getValue().getClass().isAnnotationPresent(annotation))
                .map(Map.Entry::getValue)
                .sorted(Comparator.comparing(o -> o.getClass().getAnnotation(TransportVersion.class).minimum()))
                .collect(Collectors.groupingBy(groupingBy));
    }

    /**
     * Counts distinct bean names carrying at least one role annotation; if that is smaller than
     * the number of beans, some bean has TransportVersion alone. This throws the checked exception
     * directly, since it runs outside any lambda.
     */
    private void mustBeFollowByAnnotations(Map<String, Object> beansWithAnnotation) throws TransportVersionNotSupportedException {
        int size = beansWithAnnotation.entrySet()
                .parallelStream()
                .filter(t -> t.getValue().getClass().isAnnotationPresent(ConvertsThrift.class) ||
                        t.getValue().getClass().isAnnotationPresent(Transports.class) ||
                        t.getValue().getClass().isAnnotationPresent(TransportValidator.class) ||
                        t.getValue().getClass().isAnnotationPresent(LoadsTransmissible.class) ||
                        t.getValue().getClass().isAnnotationPresent(DeletesTransmissible.class)
                )
                .map(Map.Entry::getKey)
                .collect(Collectors.toSet())
                .size();

        if (beansWithAnnotation.size() != size)
            throw new TransportVersionNotSupportedException("TransportVersion não esta associado a outras annotations necessárias.");

    }


    /**
     * Checks every bean's TransportVersion on its own before any comparison between beans.
     */
    private void checkAnnotationValueBean(Map<String, Object> beansWithAnnotation)
            throws TransportVersionNotSupportedException {
        for (Map.Entry<String, Object> stringObjectEntry : beansWithAnnotation.entrySet()) {
            String beanName = stringObjectEntry.getKey();
            TransportVersion annotation = stringObjectEntry.getValue().getClass().getAnnotation(TransportVersion.class);
            checkMaxSize(beanName, annotation);
            checkMinMax(beanName, annotation);
        }
    }

    /**
     * An empty maximum means the range is open up to TransportVersionEnum.getCurrent(); a minimum
     * placed after that by compareReleaseDateAndVersionTo fails.
     */
    private void checkMinMax(String beanName, TransportVersion annotation) throws TransportVersionNotSupportedException {
        TransportVersionEnum maxVersion = annotation.maximum().length > 0 ? annotation.maximum()[0] : TransportVersionEnum.getCurrent();
        if (annotation.minimum().compareReleaseDateAndVersionTo(maxVersion) > 0)
            throw new TransportVersionNotSupportedException("TransportVersion em  " + beanName + " setado incorretamente.");
    }

    /**
     * maximum is declared as an array but may hold only zero or one element; later code reads only
     * index 0.
     */
    private void checkMaxSize(String beanName, TransportVersion annotation) throws TransportVersionNotSupportedException {
        if (annotation.maximum().length > 1)
            throw new TransportVersionNotSupportedException("TransportVersion maximum em  " + beanName + " setado incorretamente. Campo maximum deve ter tamanho 1.");
    }

    /**
     * Reads every static field declared on TipoDadoTransporteConstants through reflection, with a
     * null receiver because the fields are static, and casts each value to Long; an
     * IllegalAccessException is rethrown unchecked.
     */
    private static List<Long> getTipoDadoTransporteConstantsValues() {
        List<Long> staticValues = new ArrayList<>();

        Field[] fields = TipoDadoTransporteConstants.class.getDeclaredFields();

        for (Field field : fields) {
            if (Modifier.isStatic(field.getModifiers())) {
                try {
                    staticValues.add((Long) field.get(null));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e.getMessage(), e);
                }
            }
        }
        return staticValues;
    }

    /**
     * For each validator, resolves the transport class from the first type argument of
     * BaseValidator or BaseValidatorWithContext and requires the validator's version range to lie
     * inside that transport's range.
     */
    private void checkValidatorMatchesTransportVersion(Map<Object, List<Object>> transportValidatorObjects) {
        for (List<Object> validators : transportValidatorObjects.values()) {
            for (Object validator : validators) {
                final Class<?> validatorClass = validator.getClass();
                TransportVersion validatorMinMax = validatorClass.getAnnotation(TransportVersion.class);

                Class<?> transportClazz = null;
                if (BaseValidator.class.isAssignableFrom(validatorClass)) {
                    transportClazz = TypeResolver
                            .resolveRawArguments(TypeResolver.resolveGenericType(BaseValidator.class, validatorClass), validatorClass)[0];
                }
                // Checked after BaseValidator, so when a class matches both, the
                // BaseValidatorWithContext argument wins.
                if (BaseValidatorWithContext.class.isAssignableFrom(validatorClass)) {
                    transportClazz = TypeResolver
                            .resolveRawArguments(TypeResolver.resolveGenericType(BaseValidatorWithContext.class, validatorClass), validatorClass)[0];
                }

                if (transportClazz == null) {
                    throw new RuntimeException("Não foi possível encontrar a classe de transporte para o validador " + validatorClass);
                }

                // The transport class must itself carry TransportVersion for the range comparison.
                TransportVersion transportMinMax = transportClazz.getAnnotation(TransportVersion.class);
                if (transportVersionNotIncluded(validatorMinMax, transportMinMax)) {
                    throw new RuntimeException(String.format("TransportVersion do validador %s não está incluso no TransportVersion do transporte %s.", validatorClass.getSimpleName(), transportClazz.getSimpleName()));
                }
            }
        }
    }


    /**
     * Same containment rule for Thrift converters, but the transport class is the second type
     * argument of Thrift2Transport.
     */
    private void checkThriftConverterMatchesTransportVersion(Map<Object, List<Object>> thriftConverterObjects) {
        for (List<Object> converters : thriftConverterObjects.values()) {
            for (Object converter : converters) {
                final Class<?> converterClass = converter.getClass();
                TransportVersion converterMinMax = converterClass.getAnnotation(TransportVersion.class);

                Class<?> transportClazz = null;
                if (Thrift2Transport.class.isAssignableFrom(converterClass)) {
                    transportClazz = TypeResolver
                            .resolveRawArguments(TypeResolver.resolveGenericType(Thrift2Transport.class, converterClass), converterClass)[1];
                }

                if (transportClazz == null) {
                    throw new RuntimeException("Não foi possível encontrar a classe de transporte para o ThriftConverter " + converterClass);
                }

                TransportVersion transportMinMax = transportClazz.getAnnotation(TransportVersion.class);
                if (transportVersionNotIncluded(converterMinMax, transportMinMax)) {
                    throw new RuntimeException(String.format("TransportVersion do ThriftConverter %s não está incluso no TransportVersion do transporte %s.", converterClass.getSimpleName(), transportClazz.getSimpleName()));
                }
            }
        }
    }

    /**
     * True when one starts before other or ends after it, with an empty maximum treated as the
     * current version. Example: one spans the second version to current, other spans the first to
     * the third; one's end is after the third, so it is not included.
     */
    private static boolean transportVersionNotIncluded(TransportVersion one, TransportVersion other) {
        TransportVersionEnum vMaxVersion = one.maximum().length > 0 ? one.maximum()[0] : TransportVersionEnum.getCurrent();
        TransportVersionEnum tMaxVersion = other.maximum().length > 0 ? other.maximum()[0] : TransportVersionEnum.getCurrent();
        return one.minimum().compareVersionTo(other.minimum()) < 0 || vMaxVersion.compareVersionTo(tMaxVersion) > 0;
    }

    /**
     * Loaders resolve the transport from the first type argument of TransmissibleLoader; a range
     * mismatch is an error only when versionBetweenTransportVersion also holds for V4_4_2.
     */
    private void checkTransmissibleLoaderMatchesTransportVersion(Map<Object, List<Object>> transmissibleLoaderObjects) {
        for (List<Object> loaders : transmissibleLoaderObjects.values()) {
            for (Object loader : loaders) {
                final Class<?> loaderClass = loader.getClass();
                TransportVersion loaderMinMax = loaderClass.getAnnotation(TransportVersion.class);

                Class<?> transportClazz = null;
                if (TransmissibleLoader.class.isAssignableFrom(loaderClass)) {
                    transportClazz = TypeResolver
                            .resolveRawArguments(TypeResolver.resolveGenericType(TransmissibleLoader.class, loaderClass), loaderClass)[0];
                }

                if (transportClazz == null) {
                    throw new RuntimeException("Não foi possível encontrar a classe de transporte para o loader " + loaderClass);
                }

                TransportVersion transportMinMax = transportClazz.getAnnotation(TransportVersion.class);
                // Both conditions must hold; a loader outside its transport's range passes when
                // the transport fails the V4_4_2 test.
                if (transportVersionNotIncluded(loaderMinMax, transportMinMax) && versionBetweenTransportVersion(TransportVersionEnum.V4_4_2, transportMinMax)) {
                    throw new RuntimeException(String.format("TransportVersion do loader %s não está incluso no TransportVersion do transporte %s.", loaderClass.getSimpleName(), transportClazz.getSimpleName()));
                }
            }
        }
    }

    /**
     * True when the transport's minimum, or its maximum (current if empty), is at or after the
     * given version according to compareVersionTo.
     */
    private static boolean versionBetweenTransportVersion(TransportVersionEnum version, TransportVersion transportVersion) {
        TransportVersionEnum vMaxVersion = transportVersion.maximum().length > 0 ? transportVersion.maximum()[0] : TransportVersionEnum.getCurrent();
        return transportVersion.minimum().compareVersionTo(version) >= 0 || vMaxVersion.compareVersionTo(version) >= 0;
    }

    /**
     * Collects transport classes with an explicit maximum, meaning a later transport version
     * follows them; each of these needs a migrator to the next version.
     */
    private void checkTransport2Transport(Map<Object, List<Object>> transportObjects) {
        List<Class<?>> transportClassesLessCurrent = new LinkedList<>();

        for (List<Object> transports : transportObjects.values()) {
            for (Object transport : transports) {
                if (transport.getClass().getAnnotation(TransportVersion.class).maximum().length != 0)
                    transportClassesLessCurrent.add(transport.getClass());
            }
        }
        // Stream.toList gives an unmodifiable list, so the following checks only read it.
        transportClassesLessCurrent = transportClassesLessCurrent.stream().toList();

        checkExistsTransport2TransportToAllVersions(transportClassesLessCurrent);

        checkNextConvertsTransport(transportClassesLessCurrent);
    }

    /**
     * Resolves the source transport (first type argument) of every Transport2Transport bean and
     * fails on the first closed transport with no migrator, reporting only that one.
     */
    private void checkExistsTransport2TransportToAllVersions(List<Class<?>> transportClasses) {
        List<Class<?>> converterClasses = new LinkedList<>();
        for (WrappedInstance<Transport2Transport> instance : cdi.getList(Transport2Transport.class, new Annotation[]{})) {
            final Class<? extends Transport2Transport> clazz = instance.getInstance().getClass();
            final Class<?> transportClazz = TypeResolver
                    .resolveRawArguments(TypeResolver.resolveGenericType(Transport2Transport.class, clazz), clazz)[0];
            converterClasses.add(transportClazz);
        }

        List<Class<?>> transportVsConverterDiff = transportClasses.stream().filter(tc -> !converterClasses.contains(tc)).toList();
        if (!transportVsConverterDiff.isEmpty()) {
            Class<?> firstTransportWithoutMigrator = transportVsConverterDiff.get(0);
            // The suggested version is the enum constant after the transport's maximum; if that
            // maximum were the last constant, the index would fall outside values().
            TransportVersionEnum expectedVersion = TransportVersionEnum.values()[firstTransportWithoutMigrator.getAnnotation(TransportVersion.class).maximum()[0].ordinal() + 1];
            throw new RuntimeException(String.format("Não foi encontrado um migrator para o %s, implemente um Transport2Transport que o migre para a próxima versão %s.", firstTransportWithoutMigrator.getSimpleName(), expectedVersion));
        }
    }

    /**
     * For each closed transport, finds its migrator through ConvertsTransportQualifier, resolves
     * the source and target types, and requires the target's minimum to be exactly one ordinal
     * after the source's maximum. Example: source maximum at ordinal 6 requires target minimum at
     * ordinal 7.
     */
    private void checkNextConvertsTransport(List<Class<?>> transportClasses) {
        for (Class<?> transportClass : transportClasses) {
            // The raw Class cast lets the qualifier accept a Class<?> element of the list.
            final var instance = cdi.get(Transport2Transport.class, new Annotation[]{new ConvertsTransportQualifier((Class) transportClass)});

            final Class<? extends Transport2Transport> convertTranspClass = instance.getInstance().getClass();
            final Type transp2TranspType = TypeResolver.resolveGenericType(Transport2Transport.class, convertTranspClass);
            final Class<?> transportAtual = TypeResolver.resolveRawArguments(transp2TranspType, convertTranspClass)[0];
            // The second type argument of Transport2Transport is the transport the migrator
            // produces.
            final Class<?> proximoTransport = TypeResolver.resolveRawArguments(transp2TranspType, convertTranspClass)[1];

            TransportVersion current = transportAtual.getAnnotation(TransportVersion.class);
            TransportVersion next = proximoTransport.getAnnotation(TransportVersion.class);

            TransportVersionEnum maximumBefore = current.maximum()[0];
            TransportVersionEnum minimumActual = next.minimum();
            if (maximumBefore.ordinal() + 1 != minimumActual.ordinal()) {
                TransportVersionEnum expectedVersion = TransportVersionEnum.values()[maximumBefore.ordinal() + 1];
                throw new RuntimeException(String.format("O converter %s deveria migrar para um Transport com minVersion = %s, mas migra para um com minVersion = %s.", convertTranspClass.getSimpleName(), expectedVersion, minimumActual));
            }
        }
    }

    /**
     * Transports whose minimum is after V1_3_0 each need a Transport2Thrift whose first type
     * argument is that class; older transports are exempt. Only the first missing one is reported.
     */
    private void checkExistsTransport2ThriftToAllVersions(Map<Object, List<Object>> transportObjects) {
        List<Class<?>> transportClasses = new LinkedList<>();
        for (List<Object> transports : transportObjects.values()) {
            for (Object transport : transports) {
                TransportVersion trVersion = transport.getClass().getAnnotation(TransportVersion.class);
                if (trVersion.minimum().compareVersionTo(TransportVersionEnum.V1_3_0) > 0)
                    transportClasses.add(transport.getClass());
            }
        }

        List<Class<?>> converterClasses = new LinkedList<>();
        // An empty qualifier array asks for every Transport2Thrift bean regardless of qualifiers.
        for (WrappedInstance<Transport2Thrift> instance : cdi.getList(Transport2Thrift.class, new Annotation[]{})) {
            final Class<? extends Transport2Thrift> clazz = instance.getInstance().getClass();
            final Class<?> transportClazz = TypeResolver
                    .resolveRawArguments(TypeResolver.resolveGenericType(Transport2Thrift.class, clazz), clazz)[0];
            converterClasses.add(transportClazz);
        }

        List<Class<?>> transportVsConverterDiff = transportClasses.stream().filter(tc -> !converterClasses.contains(tc)).toList();
        if (!transportVsConverterDiff.isEmpty()) {
            Class<?> firstTransportWithoutConverter = transportVsConverterDiff.get(0);
            throw new RuntimeException(String.format("Não foi encontrado um Transport2Thrift para o %s, implemente um Transport2Thrift para esse Transport.", firstTransportWithoutConverter.getSimpleName()));
        }
    }

}
