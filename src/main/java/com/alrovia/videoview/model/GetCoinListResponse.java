/*
 * Parses a reply whose payload is a list of CoinListItem entries under coin_list, wrapped in the
 * usual status and message fields.
 */
package com.alrovia.videoview.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class GetCoinListResponse {

    @SerializedName("response_data")
    private ResponseData responseData;

    @SerializedName("message")
    private String message;

    /**
     * status is false when the key is missing.
     */
    @SerializedName("status")
    private boolean status;

    public String getMessage() {
        return message;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public boolean isStatus() {
        return status;
    }

    @Keep
    public static class ResponseData {
        @SerializedName("coin_list")
        private List<CoinListItem> coinList;

        public List<CoinListItem> getCoinList() {
            return coinList;
        }
    }

    /**
     * Each item carries two separate integer keys, coin_id and id, which are read independently
     * and may differ.
     */
    @Keep
    public static class CoinListItem {
        @SerializedName("coin_id")
        private int coinId;
        @SerializedName("id")
        private int id;
        /**
         * price is kept as the raw String from the JSON, with no numeric parsing or currency
         * handling here.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("text")
        private String text;

        public int getCoinId() {
            return coinId;
        }

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getText() {
            return text;
        }
    }
}
