// Stands in for the code maker's data library (br.ufsc.bridge.data), which no registry serves:
// a QueryDSL-3 projection that fills a bean, each selected expression going to the property named by
// its MetaField alias (Spring's BeanWrapper sets the properties).
package br.ufsc.bridge.data.selection.querydsl;

import br.ufsc.bridge.metafy.MetaField;

import com.mysema.query.types.Expression;
import com.mysema.query.types.ExpressionBase;
import com.mysema.query.types.FactoryExpression;
import com.mysema.query.types.Visitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.core.convert.support.DefaultConversionService;

public class Select<T> extends ExpressionBase<T> implements FactoryExpression<T> {

	private final Class<T> type;
	private final List<Expression<?>> args = new ArrayList<>();
	private final List<String> properties = new ArrayList<>();
	private final List<Function<Object, ?>> converters = new ArrayList<>();

	public Select(Class<T> type) {
		super(type);
		this.type = type;
	}

	/** Selects the expression into the property of the field. */
	public void as(Expression<?> expression, MetaField<?> field) {
		as(expression, field, Function.identity());
	}

	/** Selects the expression into the property of the field, passing the read value through the converter. */
	public void as(Expression<?> expression, MetaField<?> field, Function<Object, ?> converter) {
		args.add(expression);
		properties.add(field.getAlias());
		converters.add(converter);
	}

	@Override
	public List<Expression<?>> getArgs() {
		return Collections.unmodifiableList(args);
	}

	@Override
	public T newInstance(Object... values) {
		T bean = BeanUtils.instantiateClass(type);
		BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(bean);
		wrapper.setConversionService(DefaultConversionService.getSharedInstance());
		wrapper.setAutoGrowNestedPaths(true);
		for (int i = 0; i < values.length; i++) {
			wrapper.setPropertyValue(properties.get(i), converters.get(i).apply(values[i]));
		}
		return bean;
	}

	@Override
	public <R, C> R accept(Visitor<R, C> v, C context) {
		return v.visit(this, context);
	}

	@Override
	public boolean equals(Object obj) {
		return obj == this;
	}
}
