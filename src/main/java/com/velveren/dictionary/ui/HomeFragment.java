/*
 * Fragment with a word input whose dropdown suggests words from a fixed array. After every text
 * change it looks for a dicItems entry whose enW equals the input, ignoring case, and fills three
 * result views with that entry's bnW, sE and aE. The dicItems list must be assigned from outside
 * before the user types.
 */
package com.velveren.dictionary.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velveren.dictionary.Data.DicItems;
import com.velveren.dictionary.R;

import java.util.List;
import java.util.stream.Collectors;

public class HomeFragment extends Fragment {
    /**
     * The dropdown offers only these eight words, not the words in dicItems.
     */
    private static final String[] wEn = {
            "My",  "Father","Fast","Fain","Mather","Month","Name","Is"
    };
    private TextView dicResult;
    private TextView dicResultSyn;
    private TextView dicResultAnt;
    private AutoCompleteTextView dicValue;
    /**
     * Never assigned in this class, yet afterTextChanged streams over it. The caller must set it
     * before text is entered.
     */
    public List<DicItems> dicItems;

    public HomeFragment() {
        // Required empty public constructor
    }
    public static Fragment newInstance() {
        return new HomeFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        dicValue = view.findViewById(R.id.dicValue);
        dicResult = view.findViewById(R.id.dicResult);
        dicResultSyn = view.findViewById(R.id.dicResultSyn);
        dicResultAnt = view.findViewById(R.id.dicResultAnt);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(view.getContext(),
                android.R.layout.simple_dropdown_item_1line, wEn);
        dicValue.setAdapter(adapter);
        dicValue.setFocusable(true);

        dicValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both sides are upper-cased, so typing "father" finds an entry whose enW is
                // "Father". Only whole-word equality counts: "Fath" finds nothing.
                String value=dicValue.getText().toString().toUpperCase();
                // Streams need API 24. On older versions the listener does nothing and the result
                // views keep their current text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    List<DicItems> itemList= dicItems
                            .stream()
                            .filter(p -> p.getEnW().toUpperCase().equals(value))
                            .collect(Collectors.toList());


                    // When several entries share a word, only the first is shown.
                    if (itemList.size()>0){
                        dicResult.setText(itemList.get(0).getBnW());
                        if (itemList.get(0).getsE().length()>0){
                            dicResultSyn.setText(itemList.get(0).getsE());
                            dicResultSyn.setVisibility(View.VISIBLE);
                        }else {
                            // An empty sE clears the text but leaves the view's visibility
                            // unchanged. The view is hidden only in the no-match branch below.
                            dicResultSyn.setText("");
                        }
                        if (itemList.get(0).getaE().length()>0){
                            dicResultAnt.setText(itemList.get(0).getaE());
                            dicResultAnt.setVisibility(View.VISIBLE);
                        }else {
                            dicResultAnt.setText("");
                        }
                    }else {
                        // With no match, all three views are cleared and the sE and aE views are
                        // hidden until a later match shows them again.
                        dicResult.setText("");
                        dicResultSyn.setText("");
                        dicResultAnt.setText("");
                        dicResultSyn.setVisibility(View.GONE);
                        dicResultAnt.setVisibility(View.GONE);
                    }
                }
            }
        });
        return  view;
    }
}
