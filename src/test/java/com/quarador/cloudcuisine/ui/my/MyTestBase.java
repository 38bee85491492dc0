/*
 * seedOrder1008 builds one order with two goods lines from a JSON template and installs it as the
 * fake server's whole orders map. The after-sale list and detail tests call it after login so that
 * the records can resolve their order and goods.
 */
package com.quarador.cloudcuisine.ui.my;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarador.cloudcuisine.AppTestBase;

/** The "my" area's tests: the order under after-sale that their screens show. */
public abstract class MyTestBase extends AppTestBase {

    /** Order 1008 of 13800000001 whose first line is under after-sale SH1008. */
    protected static void seedOrder1008() {
        // Template for one goods line: the first %s completes the line id, so 1 gives "100801";
        // then come goodsId, skuId, name and afterState, which is 1 for the line under after-sale
        // and 0 for the other. JsonParser.parseString reads leniently, which is why single quotes
        // parse.
        String line = "{'id':'10080%s','goodsId':'%s','skuId':'%s','goodsName':'%s','skuName':'500g','img':'',"
                + "'onePrice':'3.50','price':'7.00','marketPrice':'8.00','number':2,'afterState':'%s'}";
        JsonObject order = JsonParser.parseString("{'id':'1008','orderStatus':'3','afterStatus':'1','realFee':'12.50',"
                + "'addr':{'shopName':'好味小馆','addr':'文三路100号','mobile':'13800000001','receiver':'王店长'},'details':["
                + String.format(line, 1, 1, 101, "上海青", 1) + "," + String.format(line, 2, 2, 201, "土豆", 0) + "]}").getAsJsonObject();
        JsonObject orders = new JsonObject();
        orders.add("13800000001", new JsonArray());
        orders.getAsJsonArray("13800000001").add(order);
        // JsonObject.add replaces an existing key, so any orders held for any account before this
        // call are dropped.
        server.data.add("orders", orders);
    }
}
