/*
 * Binds the selectable accessories (Peitao) of one group to grid cells with a name, count, price
 * and plus/minus buttons, and computes running prices for the dish being configured. It works on
 * static state held by EPos_ShopInfoActivity: leftDishInfo is the dish being edited, leftDishList
 * is the whole order, tv_number_epos shows the main-dish count, and msg selects whether table-ware
 * is charged. Each button click changes a Peitao count, refreshes dishAdapter and leftAdaper, then
 * rewrites the price and subtotal text views, so those static fields must be populated before any
 * click. Prices are strings parsed with Double.parseDouble, so a non-numeric value throws
 * NumberFormatException.
 */
package velrolin.myapplication.shouyinduan.adapter.gridViewAdapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import velrolin.myapplication.R;
import velrolin.myapplication.app.Text;
import velrolin.myapplication.gukeduan.entity.dishInfo.DishInfo;
import velrolin.myapplication.gukeduan.entity.dishInfo.Peitao;
import velrolin.myapplication.gukeduan.entity.dishInfo.Peitaos;
import velrolin.myapplication.shouyinduan.ui.EPos_ShopInfoActivity;

public class Epos_ChildPeiTaoAdapter extends BaseAdapter{

    private Context context;
    private List<Peitao> peitaoList;
    /**
     * Shared two-decimal formatter for every price this adapter writes.
     */
    private DecimalFormat formatter;
    public Epos_ChildPeiTaoAdapter(Context context) {
        this.context=context;
        //设置数字的格式（小数点后两位）
        String pattern="#0.00";
        // Locale.US keeps the decimal separator a dot whatever the device locale; with "#0.00",
        // 12.3 formats as "12.30" and 0.5 as "0.50".
        formatter=(DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern(pattern);
    }

    /**
     * Takes the group's list by reference, so the buttons write count changes straight into the
     * Peitao objects shared with the order.
     */
    public void setPeitaoList(List<Peitao> peitaoList) {
        this.peitaoList = peitaoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return peitaoList!=null?peitaoList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return peitaoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.dishinfo_childpeitao_item,null);
            viewHolder.tv_childfuzhuNumber= (TextView) convertView.findViewById(R.id.tv_childfuzhuNumber);
            viewHolder.tv_childfuzhuPrice= (TextView) convertView.findViewById(R.id.tv_childfuzhuPrice);
            viewHolder.tv_childName= (TextView) convertView.findViewById(R.id.tv_childName);
            viewHolder.iv_add_childfuzhu= (ImageView) convertView.findViewById(R.id.iv_add_childfuzhu);
            viewHolder.iv_minus_childfuzhu= (ImageView) convertView.findViewById(R.id.iv_minus_childfuzhu);
            viewHolder.tv_childfuzhuNumber.setTypeface(Text.tf);
            viewHolder.tv_childfuzhuPrice.setTypeface(Text.tf);
            viewHolder.tv_childName.setTypeface(Text.tf);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        // getCount returns zero for a null list, so this line is only reached when the list
        // exists.
        final Peitao peitao=peitaoList.get(position);
        if(peitao!=null){
            viewHolder.tv_childName.setText(peitao.getName());
            viewHolder.tv_childfuzhuNumber.setText(""+peitao.getNumber());
            String disprice = peitao.getDisprice();
            // A non-empty discount price takes precedence over the regular price; either one is
            // shown after Text.currencyText.
            if (disprice==null||"".equals(disprice)){
                viewHolder.tv_childfuzhuPrice.setText(Text.currencyText+peitao.getPrice());
            }else{
                viewHolder.tv_childfuzhuPrice.setText(Text.currencyText+disprice);
            }
            // The listeners run after getView returns, so they capture the holder and the Peitao
            // in final locals. A recycled cell gets fresh listeners bound to its new item on each
            // call.
            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.iv_add_childfuzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /* 点击添加一个配套 */
                    if(EPos_ShopInfoActivity.tv_number_epos.getText().toString().equals("0")){
                        // No accessory can be added while the main-dish count reads "0". A centred
                        // toast with a custom layout is shown instead, and nothing changes.
                        View view = LayoutInflater.from(context).inflate(R.layout.shopinfo_no_zhucainumber,null);
                        Toast toast=new Toast(context);
                        toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
                        toast.setView(view);
                        toast.show();
                    }else{
                        // Increments the Peitao, mirrors the count in the cell and refreshes both
                        // shared adapters. It then recomputes the price and subtotal, which read
                        // the updated count.
                        int number=peitao.getNumber();
                        number++;
                        finalViewHolder.tv_childfuzhuNumber.setText(""+number);
                        peitao.setNumber(number);
                        EPos_ShopInfoActivity.dishAdapter.notifyDataSetChanged();
                        EPos_ShopInfoActivity.leftAdaper.notifyDataSetChanged();
                        showInTvPrices();
                        showInTvSubtotal();
                    }
                }
            });
            viewHolder.iv_minus_childfuzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The decrement clamps at zero, so 0 stays 0. Unlike adding, it is allowed
                    // even while the main-dish count is "0".
                    int number=peitao.getNumber();
                    number--;
                    if(number<0){
                        number=0;
                    }
                    finalViewHolder.tv_childfuzhuNumber.setText(""+number);
                    peitao.setNumber(number);
                    EPos_ShopInfoActivity.dishAdapter.notifyDataSetChanged();
                    EPos_ShopInfoActivity.leftAdaper.notifyDataSetChanged();
                    showInTvPrices();
                    showInTvSubtotal();
                }
            });
        }
        return convertView;
    }

    class ViewHolder{
        TextView tv_childfuzhuNumber,tv_childfuzhuPrice,tv_childName;
        ImageView iv_add_childfuzhu,iv_minus_childfuzhu;
    }

    /*获取到当前配套的总价格*/
    public double getSumPrices(){
        // Total for the dish being edited: its base price (including special-requirement prices)
        // times its count, plus each accessory in each group at its unit price times its own
        // count. Example: a price of 10 with extras of 2 gives 12, and a count of 2 gives 24; one
        // accessory at 3 with a count of 2 adds 6, for 30.
        double basePrice=getBasePrice();//获取当前的菜品的基本价格
        List<Peitaos> peitaosList=EPos_ShopInfoActivity.leftDishInfo.getPeitaosList();//获取到当前的配套
        double peitaoPrices=0.0;
        if (peitaosList!=null){
            /*获取到每个分组中的价格*/
            for(int i=0;i<peitaosList.size();i++){
                Peitaos peitaos = peitaosList.get(i);
                List<Peitao> peitaoList = peitaos.getPeitaoList();
                if (peitaoList!=null){
                    for (int j=0;j<peitaoList.size();j++){
                        Peitao peitao = peitaoList.get(j);
                        String disPrice = peitao.getDisprice();
                        double peiPrice;
                        // Same price choice as the cell text: the discount price when non-empty,
                        // otherwise the regular price.
                        if (disPrice==null||"".equals(disPrice)){
                            peiPrice = Double.parseDouble(peitao.getPrice());
                        }else{
                            peiPrice= Double.parseDouble(disPrice);
                        }
                        // Accessory totals are added once and are not multiplied by the dish
                        // count.
                        double basePeiPrice=peiPrice*peitao.getNumber();
                        peitaoPrices+=basePeiPrice;
                    }
                }
            }
        }

        //单品的价格
        double sumPrices=basePrice*EPos_ShopInfoActivity.leftDishInfo.getNumber()+peitaoPrices;
        return sumPrices;
    }

    /*获取到当前商品的基本价格 如果有特殊要求，当前价格也包括特殊要求价格*/
    public double getBasePrice(){
        // Besides returning the price, this stores leftDishInfo's special-requirement list in the
        // static EPos_ShopInfoActivity.prices field.
        EPos_ShopInfoActivity.prices = EPos_ShopInfoActivity.leftDishInfo.getPrices();
        double basePrice=0.0;//基本价格初始为零
        // Sums each special-requirement price; a null list contributes zero. For example,
        // ["1.5","0.5"] gives 2.0.
        if (EPos_ShopInfoActivity.prices!=null){
            for (int i=0;i<EPos_ShopInfoActivity.prices.size();i++){
                String s = EPos_ShopInfoActivity.prices.get(i);
                double s_price = Double.parseDouble(s);
                basePrice+=s_price;
            }
        }
        String disprice = EPos_ShopInfoActivity.leftDishInfo.getDisprice();
        double p;
        // Adds the discount price when present, otherwise the regular price; with the list above
        // and a price of "8" the result is 10.0.
        if (disprice==null||"".equals(disprice)){
            p = Double.parseDouble(EPos_ShopInfoActivity.leftDishInfo.getPrice());
        }else{
            p = Double.parseDouble(disprice);
        }
        //当前单品的基本价格
        double sumBasePrice=basePrice+p;
        return sumBasePrice;
    }

    /*当选择套餐和辅助的时候显示在RightView中的价格改变*/
    public void showInTvPrices(){
        /*主菜的数量*/
        if(EPos_ShopInfoActivity.tv_number_epos.getText().toString().trim().equals("0")){
            // While the main-dish count reads "0", only the base price is shown; otherwise the
            // full getSumPrices total is shown.
            EPos_ShopInfoActivity.tv_prices_epos.setText(formatter.format(getBasePrice()));
        }else{
            EPos_ShopInfoActivity.tv_prices_epos.setText(formatter.format(getSumPrices()));
        }
    }

    /*全部菜品的小计显示在RightView中*/
    public void showInTvSubtotal(){
        // When msg is 0 the subtotal is the dishes alone. When msg is 1 the
        // table-ware charge is added. Both are formatted; other values leave the
        // subtotal unchanged.
        if(EPos_ShopInfoActivity.msg==0){
            EPos_ShopInfoActivity.tv_Subtotal.setText(formatter.format(getPricesNotTableWare()));
        }else if(EPos_ShopInfoActivity.msg==1){

            // The table-ware charge is the unit-price text times the count text; for example,
            // "2.00" times "3" adds 6.0 before formatting.
            double tableWarePrice = Double.parseDouble(EPos_ShopInfoActivity.tv_tableWarePrice.getText().toString()) * Double.parseDouble(EPos_ShopInfoActivity.tv_tableWareNum_shopInfo.getText().toString());

            EPos_ShopInfoActivity.tv_Subtotal.setText(formatter.format(getPricesNotTableWare()+tableWarePrice));
        }
    }

    /*获取全部的没有台面费的价格*/
    private double getPricesNotTableWare(){
        // Accumulates over each dish in leftDishList; a null list gives 0.
        double aps=0.0;
        double amountPrices;
        if(EPos_ShopInfoActivity.leftDishList!=null){
            for(int i=0;i<EPos_ShopInfoActivity.leftDishList.size();i++){
                DishInfo dishInfo = EPos_ShopInfoActivity.leftDishList.get(i);
                // For each dish: (special-requirement prices + discount-or-regular price) times
                // its count, then its accessories added once at their own counts. Example: a price
                // of 8 with extras of 2 and a count of 3 gives 30; two accessories at 1.5 add 3,
                // for 33.
                double teshuPrices=getTeShuYaoQiuPrices(dishInfo);
                double p_price = getBasePrice(dishInfo);
                double lastPrice=teshuPrices+p_price;
                double oneZhuCai=dishInfo.getNumber()*lastPrice;
                List<Peitaos> peitaosList = dishInfo.getPeitaosList();
                double peitaoPrices = 0.0;
                if (peitaosList!=null){
                    //获取到每个子Item内价格
                    for(int j=0;j<peitaosList.size();j++){
                        Peitaos peitaos = peitaosList.get(j);
                        List<Peitao> peitaoList = peitaos.getPeitaoList();
                        if(peitaoList!=null){
                            for(int k=0;k<peitaoList.size();k++){
                                Peitao peitao = peitaoList.get(k);
                                String disPrice = peitao.getDisprice();
                                double peiPrice;
                                if (disPrice==null||"".equals(disPrice)){
                                    peiPrice = Double.parseDouble(peitao.getPrice());
                                }else{
                                    peiPrice= Double.parseDouble(disPrice);
                                }
                                double basePeiPrice=peiPrice*peitao.getNumber();
                                peitaoPrices+=basePeiPrice;
                            }
                        }
                    }
                }
                double oneItemPrices=oneZhuCai+peitaoPrices;
                aps=aps+oneItemPrices;
            }
            amountPrices=aps;
        }else{
            amountPrices=0;
        }
        return amountPrices;
    }

    /*获取菜品的特殊要求价格 */
    public static double getTeShuYaoQiuPrices(DishInfo dishInfo){
        // A null special-requirement list yields 0.0; otherwise each entry is parsed and added.
        double teshuPrices=0.0;
        if (dishInfo.getPrices()!=null){
            for (int i=0;i<dishInfo.getPrices().size();i++){
                String s = dishInfo.getPrices().get(i);
                double v = Double.parseDouble(s);
                teshuPrices=teshuPrices+v;
            }
        }else{
            teshuPrices=0.0;
        }
        return teshuPrices;
    }
    /*获取每个菜品的基础价格*/
    public static double getBasePrice(DishInfo dishInfo){
        // Unlike the instance getBasePrice(), this returns only the discount-or-regular price,
        // without special-requirement prices, and touches no static state.
        String disPrices = dishInfo.getDisprice();
        String p;
        if(disPrices==null||"".equals(disPrices)){
            p = dishInfo.getPrice();
        }else{
            p=disPrices;
        }
        double p_prices=Double.parseDouble(p);
        return p_prices;
    }
}
