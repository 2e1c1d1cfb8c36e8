package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.calc;

import com.fathzer.soft.javaluator.DoubleEvaluator;
import com.fathzer.soft.javaluator.Function;
import com.fathzer.soft.javaluator.Parameters;

import java.util.Iterator;

/**
 * javaluator's DoubleEvaluator with the functions that calc_c's keys insert and it lacks: sqrt,
 * cbrt, and the degree forms asind, acosd and atand, which give their angle in degrees.
 */
public class ExtendedDoubleEvaluator extends DoubleEvaluator {
    private static final Function SQRT = new Function("sqrt", 1);
    private static final Function CBRT = new Function("cbrt", 1);
    private static final Function ASIND = new Function("asind", 1);
    private static final Function ACOSD = new Function("acosd", 1);
    private static final Function ATAND = new Function("atand", 1);
    private static final Parameters PARAMS;

    static {
        PARAMS = DoubleEvaluator.getDefaultParameters();
        PARAMS.add(SQRT);
        PARAMS.add(CBRT);
        PARAMS.add(ASIND);
        PARAMS.add(ACOSD);
        PARAMS.add(ATAND);
    }

    public ExtendedDoubleEvaluator() {
        super(PARAMS);
    }

    @Override
    protected Double evaluate(Function function, Iterator<Double> arguments, Object evaluationContext) {
        if (function == SQRT) {
            return Math.sqrt(arguments.next());
        } else if (function == CBRT) {
            return Math.cbrt(arguments.next());
        } else if (function == ASIND) {
            return Math.toDegrees(Math.asin(arguments.next()));
        } else if (function == ACOSD) {
            return Math.toDegrees(Math.acos(arguments.next()));
        } else if (function == ATAND) {
            return Math.toDegrees(Math.atan(arguments.next()));
        }
        return super.evaluate(function, arguments, evaluationContext);
    }
}
