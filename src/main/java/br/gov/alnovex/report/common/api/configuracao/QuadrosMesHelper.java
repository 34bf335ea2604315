/*
 * Static integer divisions for month and frame counts, where a zero numerator is swapped for the
 * divisor so the result becomes exactly one.
 */
package br.gov.alnovex.report.common.api.configuracao;

public class QuadrosMesHelper {
    public static Integer calcMeses(Integer quadrosMes, Integer quantidadeQuadros) {
        // Example: calcMeses(0, 4) gives 4/4 = 1, calcMeses(12, 4) gives 3, and calcMeses(10, 4)
        // gives 2 because integer division truncates; a zero divisor throws ArithmeticException
        // and a null argument fails on unboxing.
        if (quadrosMes == 0) {
            quadrosMes = quantidadeQuadros;
        }
        return quadrosMes / quantidadeQuadros;
    }

    public static Integer calcQuadros(Integer quadrosMes, Integer quantidadeDias) {
        if (quadrosMes == 0) {
            quadrosMes = quantidadeDias;
        }
        return quadrosMes / quantidadeDias;
    }
}
