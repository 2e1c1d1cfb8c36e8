/*
 * Shortens the decimal text of a number for display: the fraction is rounded to five digits, with
 * the sixth digit alone deciding (5 or more rounds up) and any carry rippling into the integer
 * part, then trailing zeros are dropped and scientific notation is rewritten as a power of ten.
 * The three public methods repeat the same steps inline, so a change to one copy has to be made in
 * the others: find the 'E', find the point, round, trim. They differ only in output:
 * tajhiz_arakam_ashria_wa_os and calc_result write superscript exponents such as x10⁻⁵, and calc
 * writes *10^(-5). Only tajhiz_arakam_ashria_wa_os also rewrites text without an exponent, and no
 * method reads or writes a field.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa;

import android.app.Activity;

public class amaliat_hesabia  {
    Activity activity;
    public amaliat_hesabia(Activity a ){
        activity = a;
    }
    public amaliat_hesabia(){

    }
    /**
     * Works on Double.toString text, which uses an 'E' for magnitudes of at least 10^7 or below
     * 10^-3 and otherwise a plain decimal, so each branch below handles one of those shapes plus
     * the special values.
     */
    public String tajhiz_arakam_ashria_wa_os(double num){
       String s = String.valueOf(num);
        if(s.contains("E")){
            char[] ss =s.toCharArray();
            boolean found_E =false;
            // Ends one past the 'E', because the loop counts every character up to and including
            // it; substring(index_of_E) is then the exponent and substring(0, index_of_E - 1) the
            // mantissa. Example: "1.5E-7" gives 4, exponent "-7", mantissa "1.5".
            int index_of_E=0;
            for (int i = 0 ; i<ss.length;i++){
                if(!found_E){
                    index_of_E++;
                    if(ss[i]=='E'){
                        found_E=true;
                    }
                }
            }
            // exponent written with superscript characters
            String index_E_afterE=s.substring(index_of_E).replace("-","⁻")
                    .replace("0","⁰").replace("1","¹").replace("2","²")
                    .replace("3","³").replace("4","⁴").replace("5","⁵")
                    .replace("6","⁶").replace("7","⁷").replace("8","⁸")
                    .replace("9","⁹");
            // Double.toString writes a whole mantissa as d.0, so the ".0" is dropped. Example:
            // "1.0E10" becomes "1x10¹⁰".
            if (s.substring(0, index_of_E - 1).endsWith(".0")) {
                s = s.substring(0, index_of_E - 1).replace(".0", "") + "x10" +index_E_afterE;
            }else if (s.substring(0, index_of_E - 1).contains(".")){
                char[] c = s.substring(0, index_of_E - 1).toCharArray();
                // Ends as the index of the '.', since counting stops once it is seen, so int0
                // below keeps the sign and the integer digits.
                int index_of_point=0;
                boolean found_point = false;
                for (int i = 0; i < c.length; i++) {
                    if (c[i] == '.') {
                        found_point = true;
                    }
                    if (!found_point) {
                        index_of_point++;
                    }
                }
                String int0 = s.substring(0, index_of_point);
                char[] c2 = s.substring(0, index_of_E - 1).substring(index_of_point + 1).toCharArray();
                // One int per fraction digit of the mantissa; only digits follow the point there,
                // so each parseInt yields 0 to 9.
                int [] a1 = new int[c2.length];
                for (int i = 0; i < c2.length; i++) {
                    a1[i] = Integer.parseInt(String.valueOf(c2[i]));
                }
                String flo="";
                // round the fraction digits, carrying into the integer part
                for (int i =a1.length-1 ;i>=0;i--){
                    // Digits past index 5 are never looked at; index 5, the sixth fraction digit,
                    // adds one to index 4 when it is 5 or more. Walking from the right lets a 10
                    // made at index i be carried on when i - 1 is visited next, so one pass
                    // ripples it fully. Example: 1.2345678E-5 has digits 2,3,4,5,6,7,8; the 7 at
                    // index 5 lifts the 6 to 7, giving 1.23457x10⁻⁵.
                    if(i>=5) {
                        if (i == 5 && a1[i] >= 5) {
                            a1[i-1]++;
                        }
                    } else {
                        if (a1[i] == 10) {
                            if (i==0) {
                                // A carry out of the first fraction digit moves int0 one step away
                                // from zero. Example: 9.999999E10 has fraction digits 9,9,9,9,9,9;
                                // the carry turns each to 0 and int0 to 10, all five kept digits
                                // are zero, flo stays empty, and the text is 10x10¹⁰.
                                int0 = String.valueOf(Integer.parseInt(int0) + (int0.startsWith("-") ? -1 : 1));
                                a1[i] = 0;
                            } else {
                                a1[i - 1]++;
                                a1[i] = 0;
                            }
                        }
                    }
                }
                // skip trailing zeros among the first five digits
                boolean stop3=false;
                // Last fraction index to keep: it starts at 4 for five digits and drops by one for
                // each zero read from index 4 leftward until the first nonzero, so it reaches -1
                // when all five are zero. Indices above 4 are never kept.
                int max_index =4;
                for(int i =a1.length-1 ;i>=0;i--){
                    if(i<=4){
                        if(!stop3){
                            if(a1[i]==0){
                                max_index--;
                            }else {
                                stop3=true;
                            }
                        }
                    }
                }
                for(int i =0 ;i<a1.length;i++){
                    if(i<=max_index){
                        flo=flo+String.valueOf(a1[i]);
                    }
                }
                // Empty when every kept digit is zero; the point is left out with it.
                if(flo.isEmpty()){
                    s=int0 + "x10" +index_E_afterE;
                }else {
                    s = int0 +"."+ flo + "x10" +index_E_afterE;
                }
            }else {
                s = s.substring(0, index_of_E - 1) + "x10" + index_E_afterE;
            }
        }else if(s.endsWith(".0")){
            // Whole values come out of Double.toString as d.0, so 12.0 becomes "12".
            s = s.replace(".0", "");
        }else if(s.contains(".")){
        // Same rounding as the exponent branch, applied to plain decimals. Example: 1.23456789 has
        // digits 2,3,4,5,6,7,8,9. Only the first digit past index 4, the 7, decides the rounding,
        // which turns 6 into 7, so the result is "1.23457". Example: 0.30000000000000004 trims to
        // "0.3".
        char[] c = s.toCharArray();
        int index_of_point=0;
        boolean found_point =false;
        for(int i =0;i<c.length;i++){
            if(c[i]=='.'){
                found_point=true;
            }
            if(!found_point){
                index_of_point++;
            }
        }
        String int0 = s.substring(0,index_of_point);
        char [] c2 = s.substring(index_of_point+1).toCharArray();
        int [] a1 = new int [c2.length];
        for(int i =0 ;i <c2.length;i++){
            a1[i]=Integer.parseInt(String.valueOf(c2[i]));
        }
        String flo="";
        for (int i =a1.length-1 ;i>=0;i--){
            if(i>=5) {
                if (i == 5 && a1[i] >= 5) {
                    a1[i-1]++;
                }
            } else {
                if (a1[i] == 10) {
                    if (i==0) {
                        // int0 can be "-0", which parseInt reads as 0, so the sign is taken from
                        // the text. Example: -0.9999996 has a 9 at index 5, the carry reaches
                        // index 0, and int0 becomes 0 - 1 = "-1" with an empty flo, giving "-1".
                        int0 = String.valueOf(Integer.parseInt(int0) + (int0.startsWith("-") ? -1 : 1));
                        a1[i] = 0;
                    } else {
                        a1[i - 1]++;
                        a1[i] = 0;
                    }
                }
            }
        }
        boolean stop3=false;
        int max_index =4;
        for(int i =a1.length-1 ;i>=0;i--){
            if(i<=4){
                if(!stop3){
                    if(a1[i]==0){
                        max_index--;
                    }else {
                        stop3=true;
                    }
                }
            }
        }
        for(int i =0 ;i<a1.length;i++){
            if(i<=max_index){
                flo=flo+String.valueOf(a1[i]);
            }
        }
        if(flo.isEmpty()){
            s=int0+flo;
        }else {
            s = int0 + "." + flo;
        }
    }else {
            // Reached by text with neither 'E' nor '.', which for a double means NaN, Infinity and
            // -Infinity; substring with end -1 throws StringIndexOutOfBoundsException, and the
            // empty catch returns the text unchanged.
            try {
                s = s.substring(0,-1);

            } catch (Exception e) {
            }
        }
        return s;
    }

    /**
     * Rounds and trims like the other methods but writes the exponent in plain characters as
     * *10^(exp); text without 'E' is returned as given. Example: "2.5E-7" gives "2.5*10^(-7)" and
     * "1.0E10" gives "1*10^(10)". A null argument becomes "null" through String.valueOf(Object)
     * and is returned as is.
     */
    public String calc(String num){
        String s = String.valueOf(num);
        if(s.contains("E")){
            char[] ss =s.toCharArray();
            boolean found_E =false;
            int index_of_E=0;
            for (int i = 0 ; i<ss.length;i++){
                if(!found_E){
                    index_of_E++;
                    if(ss[i]=='E'){
                        found_E=true;
                    }
                }
            }
            // Kept exactly as written after the 'E', sign included, inside the parentheses.
            String index_E_afterE=s.substring(index_of_E);
            if (s.substring(0, index_of_E - 1).endsWith(".0")) {
                s = s.substring(0, index_of_E - 1).replace(".0", "") + "*10^(" +index_E_afterE + ")";
            }else if (s.substring(0, index_of_E - 1).contains(".")){
                char[] c = s.substring(0, index_of_E - 1).toCharArray();
                int index_of_point=0;
                boolean found_point = false;
                for (int i = 0; i < c.length; i++) {
                    if (c[i] == '.') {
                        found_point = true;
                    }
                    if (!found_point) {
                        index_of_point++;
                    }
                }
                String int0 = s.substring(0, index_of_point);
                char[] c2 = s.substring(0, index_of_E - 1).substring(index_of_point + 1).toCharArray();
                int [] a1 = new int[c2.length];
                for (int i = 0; i < c2.length; i++) {
                    // Every character between '.' and 'E' must be a digit, or Integer.parseInt
                    // throws NumberFormatException, which this method does not catch.
                    a1[i] = Integer.parseInt(String.valueOf(c2[i]));
                }
                String flo="";
                for (int i =a1.length-1 ;i>=0;i--){
                    if(i>=5) {
                        if (i == 5 && a1[i] >= 5) {
                            a1[i-1]++;
                        }
                    } else {
                        if (a1[i] == 10) {
                            if (i==0) {
                                int0 = String.valueOf(Integer.parseInt(int0) + (int0.startsWith("-") ? -1 : 1));
                                a1[i] = 0;
                            } else {
                                a1[i - 1]++;
                                a1[i] = 0;
                            }
                        }
                    }
                }
                boolean stop3=false;
                int max_index =4;
                for(int i =a1.length-1 ;i>=0;i--){
                    if(i<=4){
                        if(!stop3){
                            if(a1[i]==0){
                                max_index--;
                            }else {
                                stop3=true;
                            }
                        }
                    }
                }
                for(int i =0 ;i<a1.length;i++){
                    if(i<=max_index){
                        flo=flo+String.valueOf(a1[i]);
                    }
                }
                if(flo.isEmpty()){
                    s=int0 + "*10^(" +index_E_afterE + ")";
                }else {
                    s = int0 +"."+ flo + "*10^(" +index_E_afterE + ")";
                }
            }else {
                s = s.substring(0, index_of_E - 1) + "*10^(" +index_E_afterE + ")";
            }
        }
        return s;
    }

    /**
     * Same superscript output as the exponent branch of tajhiz_arakam_ashria_wa_os, but taking
     * text; anything without 'E' is returned untouched, with no .0 dropped and no rounding.
     * Example: "3.14159265E8" has a 2 at index 5, so nothing rounds up, and the result is
     * "3.14159x10⁸".
     */
    public String calc_result(String num){
        String s = String.valueOf(num);
        if(s.contains("E")){
            char[] ss =s.toCharArray();
            boolean found_E =false;
            int index_of_E=0;
            for (int i = 0 ; i<ss.length;i++){
                if(!found_E){
                    index_of_E++;
                    if(ss[i]=='E'){
                        found_E=true;
                    }
                }
            }
            String index_E_afterE=s.substring(index_of_E).replace("-","⁻")
                    .replace("0","⁰").replace("1","¹").replace("2","²")
                    .replace("3","³").replace("4","⁴").replace("5","⁵")
                    .replace("6","⁶").replace("7","⁷").replace("8","⁸")
                    .replace("9","⁹");
            if (s.substring(0, index_of_E - 1).endsWith(".0")) {
                s = s.substring(0, index_of_E - 1).replace(".0", "") + "x10" +index_E_afterE;
            }else if (s.substring(0, index_of_E - 1).contains(".")){
                char[] c = s.substring(0, index_of_E - 1).toCharArray();
                int index_of_point=0;
                boolean found_point = false;
                for (int i = 0; i < c.length; i++) {
                    if (c[i] == '.') {
                        found_point = true;
                    }
                    if (!found_point) {
                        index_of_point++;
                    }
                }
                String int0 = s.substring(0, index_of_point);
                char[] c2 = s.substring(0, index_of_E - 1).substring(index_of_point + 1).toCharArray();
                int [] a1 = new int[c2.length];
                for (int i = 0; i < c2.length; i++) {
                    a1[i] = Integer.parseInt(String.valueOf(c2[i]));
                }
                String flo="";
                for (int i =a1.length-1 ;i>=0;i--){
                    if(i>=5) {
                        if (i == 5 && a1[i] >= 5) {
                            a1[i-1]++;
                        }
                    } else {
                        if (a1[i] == 10) {
                            if (i==0) {
                                int0 = String.valueOf(Integer.parseInt(int0) + (int0.startsWith("-") ? -1 : 1));
                                a1[i] = 0;
                            } else {
                                a1[i - 1]++;
                                a1[i] = 0;
                            }
                        }
                    }
                }
                boolean stop3=false;
                int max_index =4;
                for(int i =a1.length-1 ;i>=0;i--){
                    if(i<=4){
                        if(!stop3){
                            if(a1[i]==0){
                                max_index--;
                            }else {
                                stop3=true;
                            }
                        }
                    }
                }
                for(int i =0 ;i<a1.length;i++){
                    if(i<=max_index){
                        flo=flo+String.valueOf(a1[i]);
                    }
                }
                if(flo.isEmpty()){
                    s=int0 + "x10" +index_E_afterE;
                }else {
                    s = int0 +"."+ flo + "x10" +index_E_afterE;
                }
            }else {
                s = s.substring(0, index_of_E - 1) + "x10" +index_E_afterE;
            }
        }
        return s;
    }
}
