/*
 * Builds one editable row per unit of the family chosen by "index" and keeps all rows in step.
 * Typing in one row converts its value to the family's base unit, then from the base into every
 * other row. setdate must fill list before the row loop in onCreate, which makes one row, watcher
 * and edits entry per element, so list and edits share positions. Most families convert by a
 * linear factor. Temperature uses formulas, and fuel consumption mixes in a reciprocal unit.
 */
package com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.wahda;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.mohammedalaazaki.myschool.R;
import com.cymevio.mohammedalaazaki.myschool.mosa3ed_alderasa.amaliat_hesabia;

import java.util.ArrayList;
import java.util.List;

/**
 * The unit converter of one family, opened from view_hesabat with "index" (0 length .. 16
 * concentration), "title" and "icon". Each unit is a number field; typing in one fills the others.
 */
public class list_wahda extends AppCompatActivity {

    /**
     * The container that the unit rows are appended to, in list order.
     */
    private LinearLayout lin_wahda;
    /**
     * The family's units. Position i here matches edits.get(i) and the position captured by that
     * row's watcher.
     */
    private List<edit_wihda> list = new ArrayList<>();
    /**
     * The rows' fields in list order, so tahwil can reach any other field by position.
     */
    private List<EditText> edits = new ArrayList<>();
    /**
     * Formats each converted value before it is written into a field.
     */
    private amaliat_hesabia amaliat = new amaliat_hesabia(this);
    /**
     * Family number 0..16, read once in onCreate. ela_asas and men_asas test it for temperature,
     * which is 9.
     */
    private int index = 0;
    // true while the other fields are being filled, so their watchers do not convert again
    private boolean yamla = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_wahda);
        lin_wahda = (LinearLayout) findViewById(R.id.lin_wahda);
        ((TextView)findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView)findViewById(R.id.icon_title)).setImageResource(getIntent().getIntExtra("icon",0));
        setSupportActionBar((Toolbar)findViewById(R.id.maintoolbar));
        // Any exception from these calls, for instance if the action bar is null, is swallowed so
        // the unit rows are still built.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }catch (Exception e ){}
        // For an index outside 0..16, setdate adds nothing and the screen has no rows.
        index = getIntent().getIntExtra("index",0);
        // Must run before the loop below, which builds one row per element of list.
        setdate(index);
        for (int i = 0; i < list.size(); i++) {
            // With attachToRoot false, the row gets lin_wahda's layout params but is only added by
            // the addView at the end of the loop.
            View view = getLayoutInflater().inflate(R.layout.row_wahda, lin_wahda, false);
            ((TextView) view.findViewById(R.id.title_row_wahda)).setText(list.get(i).getTitle());
            EditText edit = (EditText) view.findViewById(R.id.edit_row_wahda);
            edit.setHint(list.get(i).getHint());
            // A final copy so each anonymous watcher keeps its own row's position rather than the
            // loop counter.
            final int position = i;
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skipped while tahwil fills fields, because each setText there fires this
                    // watcher again. Without the flag, every fill would start a new conversion
                    // from that field.
                    if (!yamla) {
                        // Runs on every change, deletions included, so emptying a field empties
                        // the others.
                        tahwil(position, s.toString());
                    }
                }
            });
            edits.add(edit);
            lin_wahda.addView(view);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, and every item still goes on to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The value typed in the unit at position fills every other unit. A field that holds no
     * number (empty, or only "-" or ".") clears the others.
     */
    private void tahwil(int position, String s) {
        // asas stays 0 on a parse failure, but then it goes unused because faregh empties every
        // other field.
        double asas = 0;
        boolean faregh = false;
        try {
            // Double.parseDouble accepts forms such as "5." or "1e3" but throws on "", "-" and
            // ".", which sets faregh.
            asas = ela_asas(position, Double.parseDouble(s));
        } catch (NumberFormatException e) {
            faregh = true;
        }
        // The typed field's text is stored exactly as typed and is never set back into its
        // EditText. Only the other fields receive formatted text.
        list.get(position).setN_val(s);
        // Set before the loop and cleared after it, so the watchers fired by setText below return
        // without converting.
        yamla = true;
        for (int i = 0; i < list.size(); i++) {
            if (i != position) {
                // For example, 2 in km gives asas = 2 · 1000 = 2000 m. The cm row shows 2000 /
                // 0.01 = 200000, and the in row shows 2000 / 0.0254 ≈ 78740.16.
                list.get(i).setN_val(faregh ? "" : amaliat.tajhiz_arakam_ashria_wa_os(men_asas(i, asas)));
                // This fires the row's watcher, which returns at once because yamla is true.
                edits.get(i).setText(list.get(i).getN_val());
            }
        }
        yamla = false;
    }

    /**
     * A value of the unit at position i in the family's base unit (the first unit). Temperature
     * (index 9) goes through Celsius by formula. In fuel consumption a negative factor marks a
     * volume-per-distance unit (L/100 km): its value in km/L is -factor / value.
     */
    private double ela_asas(int i, double v) {
        // Temperature ignores factors and uses Celsius as its base, with row 1 Fahrenheit and row
        // 2 Kelvin. 212 °F gives (212 − 32)·5/9 = 100 °C.
        if (index == 9) {
            if (i == 1) return (v - 32) * 5 / 9;
            if (i == 2) return v - 273.15;
            return v;
        }
        double w = list.get(i).getWahda();
        // A reciprocal unit: 8 L/100 km gives -(-100) / 8 = 12.5 km/L.
        if (w < 0) return -w / v;
        // A linear unit: 3 ft gives 3 · 0.3048 = 0.9144 m.
        return v * w;
    }

    /** The inverse of ela_asas: a base value in the unit at position i. */
    private double men_asas(int i, double asas) {
        if (index == 9) {
            if (i == 1) return asas * 9 / 5 + 32;
            if (i == 2) return asas + 273.15;
            return asas;
        }
        double w = list.get(i).getWahda();
        // The reciprocal formula is its own inverse: 12.5 km/L gives 100 / 12.5 = 8 L/100 km.
        if (w < 0) return -w / asas;
        // A linear unit divides by its factor: 2000 m is 2000 / 1609.344 ≈ 1.2427 mi.
        return asas / w;
    }

    /**
     * The units of the family, in the order of view_hesabat's rows: a name, a symbol and the
     * factor that turns the unit into the family's first (base) unit.
     */
    private void setdate(int family) {
        // There is no default, so an index outside 0..16 leaves list empty.
        switch (family) {
            case 0:
                // Each factor is how many base units one of that unit equals. The first entry of
                // every family has factor 1 and is the base.
                list.add(new edit_wihda("متر", "m", 1));
                list.add(new edit_wihda("كيلومتر", "km", 1000));
                list.add(new edit_wihda("سنتيمتر", "cm", 0.01));
                list.add(new edit_wihda("مليمتر", "mm", 0.001));
                list.add(new edit_wihda("ميل", "mi", 1609.344));
                list.add(new edit_wihda("ياردة", "yd", 0.9144));
                list.add(new edit_wihda("قدم", "ft", 0.3048));
                list.add(new edit_wihda("بوصة", "in", 0.0254));
                break;
            case 1:
                list.add(new edit_wihda("متر مربع", "m²", 1));
                list.add(new edit_wihda("كيلومتر مربع", "km²", 1e6));
                list.add(new edit_wihda("سنتيمتر مربع", "cm²", 1e-4));
                list.add(new edit_wihda("هكتار", "ha", 1e4));
                // The square mile is 1609.344², matching the length family's mile, and ft² is
                // 0.3048² = 0.09290304.
                list.add(new edit_wihda("ميل مربع", "mi²", 2589988.110336));
                list.add(new edit_wihda("قدم مربع", "ft²", 0.09290304));
                list.add(new edit_wihda("إيكر", "ac", 4046.8564224));
                break;
            case 2:
                list.add(new edit_wihda("متر مكعب", "m³", 1));
                list.add(new edit_wihda("لتر", "L", 0.001));
                list.add(new edit_wihda("مليلتر", "mL", 1e-6));
                list.add(new edit_wihda("جالون أمريكي", "gal (US)", 0.003785411784));
                list.add(new edit_wihda("جالون إمبراطوري", "gal (UK)", 0.00454609));
                // The cubic foot is 0.3048³ = 0.028316846592 m³.
                list.add(new edit_wihda("قدم مكعب", "ft³", 0.028316846592));
                break;
            case 3:
                list.add(new edit_wihda("كيلوغرام", "kg", 1));
                list.add(new edit_wihda("غرام", "g", 0.001));
                list.add(new edit_wihda("مليغرام", "mg", 1e-6));
                list.add(new edit_wihda("طن", "t", 1000));
                list.add(new edit_wihda("رطل", "lb", 0.45359237));
                list.add(new edit_wihda("أوقية", "oz", 0.028349523125));
                break;
            case 4:
                list.add(new edit_wihda("جول", "J", 1));
                list.add(new edit_wihda("كيلوجول", "kJ", 1000));
                list.add(new edit_wihda("سعرة حرارية", "cal", 4.184));
                list.add(new edit_wihda("كيلو سعرة حرارية", "kcal", 4184));
                list.add(new edit_wihda("واط ساعة", "Wh", 3600));
                list.add(new edit_wihda("كيلوواط ساعة", "kWh", 3.6e6));
                list.add(new edit_wihda("غيغاواط ساعة", "GWh", 3.6e12));
                list.add(new edit_wihda("إلكترون فولت", "eV", 1.602176634e-19));
                list.add(new edit_wihda("وحدة حرارية بريطانية", "BTU", 1055.05585262));
                break;
            case 5:
                list.add(new edit_wihda("نيوتن", "N", 1));
                list.add(new edit_wihda("كيلونيوتن", "kN", 1000));
                list.add(new edit_wihda("داين", "dyn", 1e-5));
                list.add(new edit_wihda("كيلوغرام قوة", "kgf", 9.80665));
                list.add(new edit_wihda("رطل قوة", "lbf", 4.4482216152605));
                break;
            case 6:
                list.add(new edit_wihda("متر في الثانية", "m/s", 1));
                // km/h is 1000 m per 3600 s, about 0.2778 m/s. The knot two rows below is 1852 m
                // per 3600 s.
                list.add(new edit_wihda("كيلومتر في الساعة", "km/h", 1000.0 / 3600));
                list.add(new edit_wihda("ميل في الساعة", "mph", 0.44704));
                list.add(new edit_wihda("عقدة", "kn", 1852.0 / 3600));
                list.add(new edit_wihda("قدم في الثانية", "ft/s", 0.3048));
                break;
            case 7:
                list.add(new edit_wihda("كيلومتر لكل لتر", "km/L", 1));
                // The negative sign marks this unit as reciprocal for ela_asas and men_asas. Its
                // magnitude, 100, is the distance in km.
                list.add(new edit_wihda("لتر لكل 100 كيلومتر", "L/100 km", -100));
                // Miles per US gallon in km/L is 1.609344 km over 3.785411784 L, about 0.4251. The
                // UK gallon gives about 0.3540.
                list.add(new edit_wihda("ميل لكل جالون أمريكي", "mpg (US)", 1.609344 / 3.785411784));
                list.add(new edit_wihda("ميل لكل جالون إمبراطوري", "mpg (UK)", 1.609344 / 4.54609));
                break;
            case 8:
                list.add(new edit_wihda("بايت", "B", 1));
                // The byte is the base: a bit is 1/8 of a byte, and KB through TB are powers of
                // 1024, from 2^10 to 2^40.
                list.add(new edit_wihda("بت", "bit", 0.125));
                list.add(new edit_wihda("كيلوبايت", "KB", 1024));
                list.add(new edit_wihda("ميغابايت", "MB", 1048576));
                list.add(new edit_wihda("غيغابايت", "GB", 1073741824.0));
                // 2^40 is beyond int's range, so it must be written as a double literal. A bare
                // integer literal that large would not compile.
                list.add(new edit_wihda("تيرابايت", "TB", 1099511627776.0));
                break;
            case 9:
                // converted by formula in ela_asas and men_asas, not by factor
                list.add(new edit_wihda("سيلسيوس", "°C", 1));
                list.add(new edit_wihda("فهرنهايت", "°F", 1));
                list.add(new edit_wihda("كلفن", "K", 1));
                break;
            case 10:
                list.add(new edit_wihda("باسكال", "Pa", 1));
                list.add(new edit_wihda("كيلوباسكال", "kPa", 1000));
                list.add(new edit_wihda("بار", "bar", 1e5));
                // 1 atm is 101325 Pa and 1 bar is 100000 Pa, so 1 atm shows as 1.01325 bar.
                list.add(new edit_wihda("ضغط جوي", "atm", 101325));
                list.add(new edit_wihda("مليمتر زئبق", "mmHg", 133.322387415));
                list.add(new edit_wihda("رطل لكل بوصة مربعة", "psi", 6894.757293168));
                break;
            case 11:
                list.add(new edit_wihda("ثانية", "s", 1));
                list.add(new edit_wihda("ملي ثانية", "ms", 0.001));
                list.add(new edit_wihda("دقيقة", "min", 60));
                list.add(new edit_wihda("ساعة", "h", 3600));
                list.add(new edit_wihda("يوم", "d", 86400));
                list.add(new edit_wihda("أسبوع", "wk", 604800));
                // A 365-day year: 365 · 86400 = 31536000 s.
                list.add(new edit_wihda("سنة (365 يوما)", "yr", 31536000));
                break;
            case 12:
                list.add(new edit_wihda("راديان", "rad", 1));
                // The radian is the base, and 180° equals π rad. Grads, arcminutes and arcseconds
                // follow from 200 grad = 10800′ = 648000″ = π rad.
                list.add(new edit_wihda("درجة", "°", Math.PI / 180));
                list.add(new edit_wihda("غراد", "grad", Math.PI / 200));
                list.add(new edit_wihda("دقيقة قوسية", "′", Math.PI / 10800));
                list.add(new edit_wihda("ثانية قوسية", "″", Math.PI / 648000));
                break;
            case 13:
                list.add(new edit_wihda("واط", "W", 1));
                list.add(new edit_wihda("كيلوواط", "kW", 1000));
                list.add(new edit_wihda("ميغاواط", "MW", 1e6));
                list.add(new edit_wihda("حصان ميكانيكي", "hp", 745.69987158227));
                list.add(new edit_wihda("حصان متري", "PS", 735.49875));
                list.add(new edit_wihda("وحدة حرارية بريطانية في الساعة", "BTU/h", 0.29307107));
                break;
            case 14:
                list.add(new edit_wihda("نيوتن متر", "N·m", 1));
                list.add(new edit_wihda("كيلوغرام قوة متر", "kgf·m", 9.80665));
                list.add(new edit_wihda("رطل قوة قدم", "lbf·ft", 1.3558179483314));
                list.add(new edit_wihda("رطل قوة بوصة", "lbf·in", 0.1129848290276));
                list.add(new edit_wihda("داين سنتيمتر", "dyn·cm", 1e-7));
                break;
            case 15:
                list.add(new edit_wihda("كيلوغرام لكل متر مكعب", "kg/m³", 1));
                list.add(new edit_wihda("غرام لكل سنتيمتر مكعب", "g/cm³", 1000));
                // 1 g/L is 0.001 kg per 0.001 m³, the same as kg/m³, so it also has factor 1.
                list.add(new edit_wihda("غرام لكل لتر", "g/L", 1));
                // Built from the pound and cubic-foot factors of the mass and volume families:
                // 0.45359237 / 0.028316846592 ≈ 16.018 kg/m³. The US-gallon row gives about
                // 119.83.
                list.add(new edit_wihda("رطل لكل قدم مكعب", "lb/ft³", 0.45359237 / 0.028316846592));
                list.add(new edit_wihda("رطل لكل جالون أمريكي", "lb/gal (US)", 0.45359237 / 0.003785411784));
                break;
            case 16:
                list.add(new edit_wihda("مول لكل متر مكعب", "mol/m³", 1));
                list.add(new edit_wihda("مول لكل لتر", "mol/L", 1000));
                // mmol/L equals mol/m³, hence factor 1, while mol/L is 1000 of them.
                list.add(new edit_wihda("مليمول لكل لتر", "mmol/L", 1));
                list.add(new edit_wihda("ميكرومول لكل لتر", "µmol/L", 0.001));
                list.add(new edit_wihda("نانومول لكل لتر", "nmol/L", 1e-6));
                break;
        }
    }
}
