/*
 * Turns the last three or five three-digit winning draws, typed as colon-separated groups, into a
 * filtered list of three-digit combinations. The input is split into single digits, each digit 0
 * to 9 is counted, and the digits are ranked from least to most frequent. Six of them are picked
 * according to the saved strategy, every three-digit combination of them is built, and the
 * combinations are filtered by sum range, repeat pattern, odd/even and high/low. All settings live
 * in the "your_prefs" preferences, and the text of motorsign chooses the three- or five-draw mode.
 * load1 applies saved settings to the screen, Calculations validates and saves the input, and
 * Calculationsfilter computes and shows the result.
 */
package com.pridario.Pick3Super;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CallFragment extends Fragment  {


    AdView adView;
    Button generatebtn;
    EditText userinput;
    /**
     * resultados shows the combinations, infobar shows the strategy and sum limits, and
     * resultadosstat shows how many combinations came out.
     */
    TextView resultados,infobar,resultadosstat;
    /**
     * Its text is the mode switch: Calculations and load1 compare it with the three-draw and
     * five-draw prompts by exact string equality.
     */
    public TextView motorsign;






    @Override
    public  View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_call, container, false);

        LayoutInflater.from(getContext()).inflate(R.layout.fragment_status, container, false);
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_chat, container, false);

        generatebtn = view.findViewById(R.id.button);
        userinput = view.findViewById(R.id.editText3);
        resultados = view.findViewById(R.id.textView4);
        infobar = view.findViewById(R.id.textView7);
        resultadosstat = view.findViewById(R.id.textView8);
        motorsign = view.findViewById(R.id.textView9);


        resultados.setText("");

        // The completion listener does nothing, and the ad request below is sent without waiting
        // for initialization to finish.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // Runs before the button is wired, so the input length limit and example text already
        // match the saved mode.
        load1();

        generatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that input matching neither mode leaves the result area blank
                // rather than showing an old list.
                resultados.setText("");
                Calculations();
            }
        });

        // Lets the list scroll, since six chosen digits can give up to 56 combinations.
        resultados.setMovementMethod(new ScrollingMovementMethod());
        resultados.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press copies the whole result text, brackets and commas included.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(resultados.getText());
                Toast.makeText(getActivity(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                return true;
            }
        });



        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_calls, menu);

    }

     /**
      * Reads the saved prompt, examples, strategy and sum limits from "your_prefs" and applies
      * them to the prompt, info bar and input field.
      */
     public void load1(){


         SharedPreferences savedValues = getActivity().getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
        String loadedString = savedValues.getString("motorsign", "Enter the last 3 winner numbers");
        motorsign.setText(loadedString);

        String loadedexample1 = savedValues.getString("example1", "123:456:789");
        String loadedexample2 = savedValues.getString("example2", "123:456:789:012:345");


        String loadedequation = savedValues.getString("equation", "1");
        // Once reset is 1, the defaults below are never written again, even if the user later
        // saves 0 and 27 as limits.
        int reset = savedValues.getInt("reset", 0);
        int minsum = savedValues.getInt("sumlimit1", 0);
        int maxsum = savedValues.getInt("sumlimit2", 27);


        // first run: replace the full 0..27 range with the default sum limits
        if (reset==0 && minsum==0 && maxsum==27){
            minsum=8;
            maxsum=19;
            reset=1;

            // commit writes synchronously, so a later Calculationsfilter read already sees 8 and
            // 19.
            SharedPreferences.Editor valuesEditor = savedValues.edit();
            valuesEditor.putInt("sumlimit1", minsum);
            valuesEditor.putInt("sumlimit2", maxsum);
            valuesEditor.putInt("reset", reset);
            valuesEditor.commit();
        }






        // Any equation value other than 1 to 4 leaves motor empty, so the info bar shows no
        // strategy name.
        String motor="";
        if (loadedequation.equals("1")) {
            motor="3 Hot & 3 Cold Combinations";
        }
        if (loadedequation.equals("2")) {
            motor="2 Hot & 4 Cold Combinations";
        }
        if (loadedequation.equals("3")) {
            motor="4 Hot & 2 Cold Combinations";
        }
        if (loadedequation.equals("4")) {
            motor="2 Hot & 2 Warm & 2 Cold Combinations";
        }



        infobar.setText("Your are using " +motor +"                                       Sum Limit are: "+ minsum+" to "+maxsum);




        // 11 characters is three draws of three digits plus two colons. Any other prompt text gets
        // 19, which is five draws plus four colons, and the five-draw example.
        if ("Enter the last 3 winner numbers".equals(motorsign.getText().toString())){
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(11);
            userinput.setFilters(filterArray);
            userinput.setText(loadedexample1);




        }

        else {

            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(19);
            userinput.setFilters(filterArray);
            userinput.setText(loadedexample2);




        }




    }

    /**
     * Rereads the preferences each time the page becomes visible. The isResumed check keeps load1
     * from running before onCreateView has bound the views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            load1();
        }
    }

    /**
     * Validates the input for the current mode, turns it into a flat list of digits, saves it, and
     * passes it to Calculationsfilter. If the prompt matches neither mode, nothing happens.
     */
    public void Calculations(){



        try {




                if ("Enter the last 3 winner numbers".equals(motorsign.getText().toString())) {

                    // The length is checked before splitting, so "123:456:789" passes but
                    // "123:456:78" is rejected with the longer message.
                    if (userinput.getText().length() == 11){


                        String[] data = userinput.getText().toString().split(":");



                        List<Integer> pool_list = new ArrayList<Integer>();
                        // Each part must be exactly three characters. Length-11 input with too few
                        // colons, such as "12345678901", has no data[1], and the exception falls
                        // to the catch below.
                        if (data[0].length()==3 && data[1].length()==3 && data[2].length()==3){
                            for (int i = 0; i < 3; i++){

                                for (int j = 0; j < 3; j++){

                                    // For "123:456:789" this gives pool_list = [1, 2, 3, 4, 5, 6,
                                    // 7, 8, 9], nine entries in draw order.
                                    pool_list.add(Character.getNumericValue(data[i].charAt(j)));
                                }

                            }





                            // The accepted input is saved as example1 before computing, so load1
                            // puts it back into the field next time.
                            SharedPreferences savedValues = getActivity().getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor valuesEditor = savedValues.edit();


                            String example1 = userinput.getText().toString();
                            valuesEditor.putString("example1", example1);
                            valuesEditor.commit();

                            Calculationsfilter(pool_list);


                        }else {



                            resultados.setText("Invalid Format...Should separate winner number with : ...123:456:789");




                        }


                    }else {



                        resultados.setText("Invalid Format..Write the 3 last winners number separte each number with : ...123:456:789");




                    }

                }

                else if ("Enter the last 5 winner numbers".equals(motorsign.getText().toString())) {

                    // Same steps as the three-draw branch, but with five groups, 19 characters and
                    // the example2 key.
                    if (userinput.getText().length() == 19){


                        String[] data = userinput.getText().toString().split(":");



                        List<Integer> pool_list = new ArrayList<Integer>();
                        if (data[0].length()==3 && data[1].length()==3 && data[2].length()==3 && data[3].length()==3 && data[4].length()==3){
                            for (int i = 0; i < 5; i++){

                                for (int j = 0; j < 3; j++){

                                    // For "123:456:789:012:345", pool_list holds 15 digits and 1
                                    // through 5 appear twice each.
                                    pool_list.add(Character.getNumericValue(data[i].charAt(j)));
                                }

                            }




                            SharedPreferences savedValues = getActivity().getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor valuesEditor = savedValues.edit();

                            String example2 = userinput.getText().toString();
                            valuesEditor.putString("example2", example2);
                            valuesEditor.commit();

                            Calculationsfilter(pool_list);


                        }else {



                            resultados.setText("Invalid Format...Should separate winner number with : ...123:456:789:012:345");




                        }


                    }else {



                        resultados.setText("Invalid Format..Write the 5 last winners number separte each number with : ...123:456:789:012:345");




                    }

                }





        }catch (Exception ec)
        {


            resultados.setText("Invalid Format");

        }




    }

    /**
     * Returns the entries ordered from smallest to largest count, as a LinkedHashMap typed as
     * HashMap so that order holds when callers iterate.
     */
    public static HashMap<String, Integer> sortByValue(HashMap<String, Integer> map)
    {
        List<Map.Entry<String, Integer> > list =
                new LinkedList<Map.Entry<String, Integer> >(map.entrySet());

        // Sort the list
        Collections.sort(list, new Comparator<Map.Entry<String, Integer> >() {
            @Override
            public int compare(Map.Entry<String, Integer> o1,
                               Map.Entry<String, Integer> o2)
            {
                // Collections.sort is stable, so digits with equal counts keep the order in which
                // the input HashMap iterated them.
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        // put data from sorted list to hashmap
        HashMap<String, Integer> temp = new LinkedHashMap<String, Integer>();
        for (Map.Entry<String, Integer> aa : list) {
            temp.put(aa.getKey(), aa.getValue());
        }
        return temp;
    }




    /**
     * Expects digits from Calculations. It reads the filter settings, picks six digits by
     * frequency rank, builds all three-digit combinations of them, runs three filter stages, and
     * shows the distinct survivors.
     */
    public  void Calculationsfilter(List<Integer> list){

        SharedPreferences savedValues = getActivity().getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
        // The defaults 0 and 27 span every possible sum of three digits, so the sum check removes
        // nothing unless limits were saved.
        int sumlimit1 = savedValues.getInt("sumlimit1", 0);
        int sumlimit2 = savedValues.getInt("sumlimit2", 27);

        // A value of "1" turns a filter on, and every key defaults to "1". Each stage below keeps
        // a combination if any one of its enabled tests matches, so a stage with all tests off
        // empties the list.
        String singles = savedValues.getString("a", "1");
        String triples = savedValues.getString("b", "1");
        String doubles = savedValues.getString("c", "1");
        String allodd= savedValues.getString("d", "1");
        String alleven= savedValues.getString("e", "1");
        String alllow= savedValues.getString("f", "1");
        String allhigh= savedValues.getString("g", "1");
        String mixhighlow= savedValues.getString("h", "1");
        String mixoddeven= savedValues.getString("i", "1");
        String sumfilter= savedValues.getString("j", "1");


        String equation = savedValues.getString("equation", "1");

        List<Integer> chosendigits = new ArrayList<Integer>();

        List<String> arraalldigits = new ArrayList<String>();


        HashMap<String, Integer> digits = new HashMap<>();

        // Digits 0 to 9 are counted even when absent. For [1..9], "0" gets 0 and the other nine
        // get 1 each.
        for (int k = 0; k < 10; k++){
            digits.put(String.valueOf(k), Collections.frequency(list, k));
        }


        // digits ordered from the least frequent (cold) to the most frequent (hot)
        HashMap<String, Integer> sorted = sortByValue(digits);

        // Keys are copied in rank order, so arraalldigits.get(0) is the coldest digit and get(9)
        // the hottest.
        for (Map.Entry<String, Integer> ab : sorted.entrySet()) {


            arraalldigits.add(ab.getKey());
        }

        List<String> finalpool = new ArrayList<String>();



        // Index 0 is the coldest digit and 9 the hottest. Each strategy picks 6 digits; any other
        // equation value leaves chosendigits empty and gives 0 combinations.
        if (equation.equals("1")){




            chosendigits.add(Integer.parseInt(arraalldigits.get(9)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(8)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(7)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(2)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(1)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(0)));





        }

        else  if (equation.equals("2")){



            chosendigits.add(Integer.parseInt(arraalldigits.get(9)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(8)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(3)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(2)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(1)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(0)));




        }

        else  if (equation.equals("3")){



            chosendigits.add(Integer.parseInt(arraalldigits.get(9)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(8)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(7)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(6)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(1)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(0)));




        }

        else  if (equation.equals("4")){


            chosendigits.add(Integer.parseInt(arraalldigits.get(9)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(8)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(5)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(4)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(1)));
            chosendigits.add(Integer.parseInt(arraalldigits.get(0)));





        }



        List<Integer> recivers = new ArrayList<Integer>();

        List<Integer> recivers2 = new ArrayList<Integer>();
        List<Integer> recivers3 = new ArrayList<Integer>();
        List<String> recivers4 = new ArrayList<String>();
        List<Integer> recivers5 = new ArrayList<Integer>();

        List<String> recivers6 = new ArrayList<String>();


        List<String> allcombinations = new ArrayList<String>();


        Integer Val1;
        Integer Val2;
        Integer Val3;


        // every combination of three selected digits, digits in ascending order
        for (Integer val1 : chosendigits){
            for (Integer val2 : chosendigits){
                for (Integer val3 : chosendigits){

                    // Sorting the three picks makes permutations share one string: (9, 0, 2) and
                    // (2, 9, 0) both become "029". The 216 ordered triples of six digits reduce to
                    // 56 distinct combinations.
                    recivers.add(val1);
                    recivers.add(val2);
                    recivers.add(val3);
                    Collections.sort(recivers);
                    allcombinations.add(""+recivers.get(0) + recivers.get(1) + recivers.get(2));


                    recivers.clear();



                }


            }


        }

        // Every string is three digits, so lexical order is numeric order. The LinkedHashSet drops
        // repeats and keeps that ascending order.
        Collections.sort(allcombinations);
        Set<String> withoutDuplicates = new LinkedHashSet<String>(allcombinations);

        allcombinations.clear();

        for(String combo: withoutDuplicates) {

            recivers3.clear();

            Val1 = Character.getNumericValue(combo.charAt(0));
            Val2 = Character.getNumericValue(combo.charAt(1));
            Val3 = Character.getNumericValue(combo.charAt(2));

            // The sum limits are inclusive and apply only when the sum filter is on. For example
            // "029" sums to 11, which passes the default 8 to 19.
            if (sumfilter.equals("1")){

                if (Val1+Val2+Val3>=sumlimit1 && Val1+Val2+Val3<=sumlimit2){


                    recivers3.add(Val1);
                    recivers3.add(Val2);
                    recivers3.add(Val3);

                    if (triples.equals("1")) {
                        if ((recivers3.get(0).equals(recivers3.get(1)) && recivers3.get(1).equals(recivers3.get(2)))) {

                            recivers4.add("" + recivers3.get(0) + recivers3.get(1) + recivers3.get(2));
                        }
                    }

                    if (singles.equals("1")) {


                        // Digits are ascending, so the first and last can match only when all
                        // three do. This test therefore keeps exactly the combinations with three
                        // different digits, such as "029".
                        if (!(recivers3.get(0).equals(recivers3.get(1)) || recivers3.get(1).equals(recivers3.get(2)))) {
                            recivers4.add("" + recivers3.get(0) + recivers3.get(1) + recivers3.get(2));
                        }
                    }

                    if (doubles.equals("1")) {

                        // This test also matches triples, so "111" is added twice when both flags
                        // are on. The final set removes such repeats.
                        if ((recivers3.get(0).equals(recivers3.get(1)) || recivers3.get(1).equals(recivers3.get(2)))) {
                            recivers4.add("" + recivers3.get(0) + recivers3.get(1) + recivers3.get(2));
                        }
                    }


                }

            }else {



                // Same repeat tests as above, applied to every combination without any sum check.
                recivers3.add(Val1);
                recivers3.add(Val2);
                recivers3.add(Val3);

                if (triples.equals("1")) {
                    if ((recivers3.get(0).equals(recivers3.get(1)) && recivers3.get(1).equals(recivers3.get(2)))) {

                        recivers4.add("" + recivers3.get(0) + recivers3.get(1) + recivers3.get(2));
                    }
                }

                if (singles.equals("1")) {


                    if (!(recivers3.get(0).equals(recivers3.get(1)) || recivers3.get(1).equals(recivers3.get(2)))) {
                        recivers4.add("" + recivers3.get(0) + recivers3.get(1) + recivers3.get(2));
                    }
                }

                if (doubles.equals("1")) {

                    if ((recivers3.get(0).equals(recivers3.get(1)) || recivers3.get(1).equals(recivers3.get(2)))) {
                        recivers4.add("" + recivers3.get(0) + recivers3.get(1) + recivers3.get(2));
                    }
                }


            }


        }


        // Parity stage: it reads recivers4, which still holds any repeats from the repeat stage,
        // and appends matches to recivers6.
        for(String combo: recivers4) {


            recivers5.clear();

            Val1 = Character.getNumericValue(combo.charAt(0));
            Val2 = Character.getNumericValue(combo.charAt(1));
            Val3 = Character.getNumericValue(combo.charAt(2));


            recivers5.add(Val1);
            recivers5.add(Val2);
            recivers5.add(Val3);


            if (allodd.equals("1")) {

                if (recivers5.get(0) % 2 != 0 && recivers5.get(1) % 2 != 0 && recivers5.get(2) % 2 != 0) {


                    recivers6.add("" + recivers5.get(0) + recivers5.get(1) + recivers5.get(2));


                }

            }

            if (alleven.equals("1")) {

                if (recivers5.get(0) % 2 == 0 && recivers5.get(1) % 2 == 0 && recivers5.get(2) % 2 == 0) {


                    recivers6.add("" + recivers5.get(0) + recivers5.get(1) + recivers5.get(2));


                }

            }


            if (mixoddeven.equals("1")) {

                // Between them the four pair tests match any combination with at least one odd and
                // one even digit, for example "129". They never match all-odd or all-even
                // combinations.
                if ((recivers5.get(0) % 2 == 0 && recivers5.get(1) % 2 != 0) || (recivers5.get(1) % 2 == 0 && recivers5.get(2) % 2 != 0) || (recivers5.get(0) % 2 == 0 && recivers5.get(2) % 2 != 0) || (recivers5.get(0) % 2 != 0 && recivers5.get(2) % 2 == 0)) {


                    recivers6.add("" + recivers5.get(0) + recivers5.get(1) + recivers5.get(2));


                }

            }





        }

        // High/low stage, where 0 to 4 count as low and 5 to 9 as high. Matches go to finalpool.
        for(String combo: recivers6) {


            recivers2.clear();

            Val1 = Character.getNumericValue(combo.charAt(0));
            Val2 = Character.getNumericValue(combo.charAt(1));
            Val3 = Character.getNumericValue(combo.charAt(2));


            recivers2.add(Val1);
            recivers2.add(Val2);
            recivers2.add(Val3);


            if (alllow.equals("1")) {

                if (recivers2.get(0) < 5 && recivers2.get(1) < 5 && recivers2.get(2) < 5) {


                    finalpool.add("" + recivers2.get(0) + recivers2.get(1) + recivers2.get(2));


                }

            }

            if (allhigh.equals("1")) {

                if (recivers2.get(0) >=5 && recivers2.get(1) >=5 && recivers2.get(2) >= 5) {


                    finalpool.add("" + recivers2.get(0) + recivers2.get(1) + recivers2.get(2));


                }

            }

            if (mixhighlow.equals("1")) {

                // Because digits are ascending, a mixed combination always has a low first digit
                // and a high last digit, so the third test alone decides. For example "349"
                // passes.
                if ((recivers2.get(0) < 5 && recivers2.get(1) >= 5) || (recivers2.get(1) < 5 && recivers2.get(2) >= 5) || (recivers2.get(0) < 5 && recivers2.get(2) >= 5) ) {


                    finalpool.add("" + recivers2.get(0) + recivers2.get(1) + recivers2.get(2));


                }

            }



        }



        // This removes repeats that earlier stages let through. Every stage appended in input
        // order, so the result is still ascending.
        Set<String> finalcombinations = new LinkedHashSet<String>(finalpool);


        resultadosstat.setText("You get "+String.valueOf(finalcombinations.size()) +" combinations with this Strategies");
            // Set.toString formats the result as a bracketed, comma-separated list such as "[029,
            // 129]".
            resultados.setText(finalcombinations.toString());

        // Both texts were built as strings before this point, so emptying the collections does not
        // change what is displayed.
        recivers4.clear();
        recivers6.clear();
        finalpool.clear();
        withoutDuplicates.clear();
        finalcombinations.clear();



    }


    /**
     * Every menu item is reported as handled and nothing is done with it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }



}
