package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.calc;

/**
 * One sin/cos/tan call found by calc_c in degree mode: the index of its first letter, the index
 * of its closing ")" and its three-letter name.
 */
public class fix_sin_cos_tan {

    private int start;
    /**
     * end is the index of the ")" itself, so substring(start, end + 1) holds the whole call, name
     * and argument.
     */
    private int end;
    private String op;

    public fix_sin_cos_tan(int start, int end, String op) {
        this.start = start;
        this.end = end;
        this.op = op;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getOp() {
        return op;
    }
}
