/*
 * Turns a JSON reply of nested arrays into a list of Zhuo. The outer array holds one array per
 * Zhuo, each of those holds dish groups, and each group holds JSON objects that become Cai
 * entries. In a group of two or more objects, an object whose text contains "create_time" becomes
 * a DaCai and any other object becomes a XiaoCai. A group of exactly one object always becomes a
 * DaCai. The returned list is built from result alone, and the list and entity arguments are
 * replaced by new objects inside the method.
 */
package velrolin.myapplication.houchuduan.httpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import velrolin.myapplication.houchuduan.app.entity.Cai;
import velrolin.myapplication.houchuduan.app.entity.DaCai;
import velrolin.myapplication.houchuduan.app.entity.XiaoCai;
import velrolin.myapplication.houchuduan.app.entity.Zhuo;

public class NetWork {

    /**
     * Errors are handled at two levels. A problem inside one dish group ends only the current Zhuo
     * (see the inner catch). A JSONException outside it, such as an outer element that is not an
     * array, ends the whole parse and returns the Zhuo added so far.
     */
    public static List<Zhuo> getMdataFromJson(List<Zhuo> mData, String result, List<Cai> cais, List<DaCai> daCais, List<XiaoCai> xiaoCais, DaCai daCai, XiaoCai xiaoCai, Cai cai, Zhuo zhuo){
        try{
            // This throws before mData is reassigned if result is not a JSON array, so the outer
            // catch then returns the caller's mData as it was passed in.
            JSONArray jsonArray = new JSONArray(result);

            // From here on the caller's list is no longer used, and every parsed Zhuo goes into
            // this new list.
            mData = new ArrayList<Zhuo>();
            for(int i =0;i<jsonArray.length();i++){
                // Each outer element must itself be an array. Anything else throws a JSONException
                // that only the outer catch handles, so the remaining tables are dropped.
                JSONArray jsonArray_zhuo = jsonArray.getJSONArray(i);

                // A fresh Zhuo and dish list are made per outer element, so the dishes of one
                // table never leak into the next.
                zhuo = new Zhuo();
                List<Cai> cais_zhuo = new ArrayList<Cai>();

                for(int j = 0;j<jsonArray_zhuo.length();j++){
                    try{

                    // A group that is not an array, or an object inside it that is not a JSON
                    // object, throws here or below and goes to the inner catch.
                    JSONArray jsonArray_cai = jsonArray_zhuo.getJSONArray(j);
                        // An empty group adds nothing and is passed over.
                        if(jsonArray_cai.length()>0){
                            // Groups of two or more objects are classified object by object. A
                            // one-object group takes the else branch and is read as a DaCai
                            // without the create_time check.
                            if(jsonArray_cai.length()>1){
                                for(int k = 0;k<jsonArray_cai.length();k++){
                                    // Each object gets its own Cai, which holds only one of a
                                    // DaCai or a XiaoCai.
                                    cai = new Cai();
                                    JSONObject jsonObject_dacai = jsonArray_cai.getJSONObject(k);

                                    daCai = new DaCai();
                                    xiaoCai = new XiaoCai();

                                    // The test looks at the whole serialized object, so a key or
                                    // any string value containing the text create_time counts. For
                                    // example, {"name":"soup","create_time":"x"} becomes a DaCai
                                    // and {"name":"rice","price":"2"} becomes a XiaoCai.
                                    if(jsonObject_dacai.toString().contains("create_time")){
                                        // optString yields an empty string for an absent key, so
                                        // these fields are always set, possibly to empty text.
                                        daCai.setName(jsonObject_dacai.optString("name"));
                                        daCai.setCode(jsonObject_dacai.optString("code"));
                                        daCai.setCreate_time(jsonObject_dacai.optString("create_time"));
                                        daCai.setOrders_id(jsonObject_dacai.optString("orders_id"));
                                        daCai.setTable_id(jsonObject_dacai.optString("table_id"));
                                        daCai.setDish_id(jsonObject_dacai.optString("dish_id"));
                                        daCai.setPart(jsonObject_dacai.optString("part"));
                                        daCai.setStatu(jsonObject_dacai.optString("statu"));
                                        daCai.setClaim(jsonObject_dacai.optString("claim"));
                                        daCai.setGarnish_id(jsonObject_dacai.optString("garnish_id"));
                                        daCai.setGarnish_part(jsonObject_dacai.optString("garnish_part"));
                                        daCai.setLabel_id(jsonObject_dacai.optString("label_id"));
                                        daCai.setCompany_id(jsonObject_dacai.optString("company_id"));
                                        daCai.setEnname(jsonObject_dacai.optString("enname"));
                                        daCai.setPrice(jsonObject_dacai.optString("price"));
                                        daCai.setNumber(jsonObject_dacai.optString("number"));
                                        daCai.setEnnumber(jsonObject_dacai.optString("ennumber"));
                                        daCai.setDish_claim(jsonObject_dacai.optString("dish_claim"));

                                        // isNull is true both for a missing key and for a JSON
                                        // null. In either case the setter is skipped, and the
                                        // field keeps whatever a new DaCai holds.
                                        if(!jsonObject_dacai.isNull("type")){
                                            daCai.setType(jsonObject_dacai.optString("type"));
                                        }

                                        if(!jsonObject_dacai.isNull("order_price")){
                                            daCai.setOrder_price(jsonObject_dacai.optString("order_price"));
                                        }

                                        if(!jsonObject_dacai.isNull("order_waiter")){
                                            daCai.setOrder_waiter(jsonObject_dacai.optString("order_waiter"));
                                        }

                                        if(!jsonObject_dacai.isNull("types")){
                                            daCai.setTypes(jsonObject_dacai.optString("types"));
                                        }

                                        // With no label, label_name is the empty string. Otherwise
                                        // label must be an array of objects; anything else throws
                                        // and ends this Zhuo through the inner catch.
                                        if(jsonObject_dacai.isNull("label")){
                                            daCai.setLabel_name("");
                                        }else{
                                            JSONArray bb = jsonObject_dacai.getJSONArray("label");
                                            StringBuffer sb = new StringBuffer();
                                            for(int l = 0;l<bb.length();l++){
                                                JSONObject jo = bb.getJSONObject(l);
                                                String label_name = jo.optString("name");
                                                // Empty label names are skipped, as in the
                                                // single-object branch.
                                                if(label_name.length()>0){
                                                    // Each name is followed by two spaces, so the labels
                                                    // spicy, an empty name and mild give "spicy  mild
                                                    // ".
                                                    sb.append(label_name + "  ");
                                                }

                                            }
                                            daCai.setLabel_name(sb.toString());
                                        }


                                        cai.setDaCai(daCai);
                                    }else{
                                        // Only four fields are read for a XiaoCai, and any other
                                        // keys in the object are ignored.
                                        xiaoCai.setName(jsonObject_dacai.optString("name"));
                                        xiaoCai.setEnname(jsonObject_dacai.optString("enname"));
                                        xiaoCai.setPrice(jsonObject_dacai.optString("price"));
                                        xiaoCai.setGarnish_part(jsonObject_dacai.optString("garnish_part"));
                                        cai.setXiaoCai(xiaoCai);
                                    }
                                    cais_zhuo.add(cai);
                                }

                            }else{
                                cai = new Cai();
                                // Index 0 is the group's only element here, since the length is
                                // exactly one.
                                JSONObject jsonObject_dacai = jsonArray_cai.getJSONObject(0);
                                daCai = new DaCai();
                                daCai.setName(jsonObject_dacai.optString("name"));
                                daCai.setCode(jsonObject_dacai.optString("code"));
                                daCai.setCreate_time(jsonObject_dacai.optString("create_time"));
                                daCai.setOrders_id(jsonObject_dacai.optString("orders_id"));
                                daCai.setTable_id(jsonObject_dacai.optString("table_id"));
                                daCai.setDish_id(jsonObject_dacai.optString("dish_id"));
                                daCai.setPart(jsonObject_dacai.optString("part"));
                                daCai.setStatu(jsonObject_dacai.optString("statu"));
                                daCai.setClaim(jsonObject_dacai.optString("claim"));
                                daCai.setGarnish_id(jsonObject_dacai.optString("garnish_id"));
                                daCai.setGarnish_part(jsonObject_dacai.optString("garnish_part"));
                                daCai.setLabel_id(jsonObject_dacai.optString("label_id"));
                                daCai.setCompany_id(jsonObject_dacai.optString("company_id"));
                                daCai.setEnname(jsonObject_dacai.optString("enname"));
                                daCai.setPrice(jsonObject_dacai.optString("price"));
                                daCai.setNumber(jsonObject_dacai.optString("number"));
                                daCai.setEnnumber(jsonObject_dacai.optString("ennumber"));
                                daCai.setDish_claim(jsonObject_dacai.optString("dish_claim"));

                                if(!jsonObject_dacai.isNull("type")){
                                    daCai.setType(jsonObject_dacai.optString("type"));
                                }

                                if(!jsonObject_dacai.isNull("order_price")){
                                    daCai.setOrder_price(jsonObject_dacai.optString("order_price"));
                                }

                                if(!jsonObject_dacai.isNull("order_waiter")){
                                    daCai.setOrder_waiter(jsonObject_dacai.optString("order_waiter"));
                                }

                                if(!jsonObject_dacai.isNull("types")){
                                    daCai.setTypes(jsonObject_dacai.optString("types"));
                                }

                                if(jsonObject_dacai.isNull("label")){
                                    daCai.setLabel_name("");
                                }else{
                                    JSONArray bb = jsonObject_dacai.getJSONArray("label");
                                    StringBuffer sb = new StringBuffer();
                                    for(int l = 0;l<bb.length();l++){
                                        JSONObject jo = bb.getJSONObject(l);
                                        String label_name = jo.optString("name");
                                        if(label_name.length()>0){
                                            sb.append(label_name + "  ");
                                        }
                                    }
                                    daCai.setLabel_name(sb.toString());
                                }

                                cai.setDaCai(daCai);
                                cais_zhuo.add(cai);
                            }
                        }

                        // This runs after every group and hands the same list object to the Zhuo
                        // each time. If the Zhuo has no groups, or its first group fails, setCais
                        // is never called and the Zhuo keeps its initial dish list.
                        zhuo.setCais(cais_zhuo);

                    }catch (Exception e){
                        // The Zhuo is still added below, holding the dishes read before the
                        // failure.
                        e.printStackTrace();
                        // stop reading this table's dishes after a malformed entry
                        break;
                    }
                }

                 // A Zhuo is added even when it has no dishes, so the output keeps one entry per
                 // outer element that was read.
                 mData.add(zhuo);

            }

        }catch (JSONException e){
            // The exception is swallowed here. The caller gets whatever list exists at this point,
            // with no sign that parsing stopped early.
            e.printStackTrace();
        }
        return mData;
    }


}
