/*
 * Loads the bundled dicItems.json asset into DicItems objects and derives a list of English words
 * from them. The asset is a JSON array of objects, each with enW, bnW, sE, aE and fLetter string
 * fields.
 */
package com.velveren.dictionary.Class;

import android.content.Context;

import com.velveren.dictionary.Data.DicItems;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dictionary {
    private Context context;
    /**
     * toList appends to this list on every call and never clears it, so calling it twice on one
     * instance repeats every entry.
     */
    ArrayList<DicItems> getList = new ArrayList<DicItems>();
    public Dictionary(Context context) {
            this.context=context;
    }
    public ArrayList<DicItems> toList(){

        try {
            InputStream inputStream=context.getAssets().open("dicItems.json");
            // The whole asset is read into a buffer sized by available().
            int size=inputStream.available();
            byte[] buffer=new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String data=new String(buffer,"utf-8");
            JSONArray jsonArray=new JSONArray(data);
            for (int i=0;i< jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                // getString throws JSONException when a key is missing, and that ends the loop.
                DicItems dicItems=new DicItems(jsonObject.getString("enW"),jsonObject.getString("bnW"),jsonObject.getString("sE"),jsonObject.getString("aE"),jsonObject.getString("fLetter"));
                getList.add(dicItems);
            }

        }catch (IOException | JSONException ex){

        }



        return getList;
    }

    /**
     * Returns the enW of each given item, in the same order.
     */
    public ArrayList<String> autoFil(ArrayList<DicItems> dicItems,String searchText){
        ArrayList<String> names= new ArrayList<>();

        for (DicItems dicItem:dicItems ){
            names.add(dicItem.enW);
        }

        return names;
    }
}
