/*
 * On a click, a background thread resolves the TXT records of a fixed hostname with minidns and
 * parses the selected record as JSON into ServerAddressEntity. It then turns the entity's data and
 * standBy host lists into base URLs, which are only logged. The lookup runs off the main thread,
 * where Android rejects network access.
 */
package com.norvinor.market.test;

import android.os.Bundle;
import android.view.View;

import com.norvinor.core.utils.AppLogger;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.market.data.entity.ServerAddressEntity;
import com.norvinor.market.util.ui.activity.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.minidns.hla.ResolverApi;
import org.minidns.hla.ResolverResult;
import org.minidns.record.TXT;

public class TestNasLookActivity extends BaseActivity {

    private String service = "SERVICES";
    private String text =  "";
    private String data = "host.example";
    private String config = "4a9INqFpv+695W4Wy5zccdTnGItiHyj07W4fsCXL6+0/VDOJCfPnfO0LnWh7pubO0nuRkT1pMylZiJWgUkzrX1MfBFXwvVEEXVoke4wAHmniLMMFL3GLkU217sf2zkfZV+SlNPM/+CUk2inRCoqSsQ==";
    private String encrypt = "";
    private String libName = "";

    private void startAddressLookup() {
        new AddressLookupThread().start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvinor.gamebox.R.layout.test_nas_look_up);

        this.findViewById(com.beizi.ad.R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddressLookup();
            }
        });
    }

    /**
     * Returns the last TXT record whose text contains Code, with its first and last characters
     * removed; a failed lookup, an unsuccessful lookup or no such record gives an empty string.
     */
    public String getDNSText(String hostname) {
        ResolverResult<TXT> dns;
        try {
            // An IOException is logged and yields an empty string.
            dns = ResolverApi.INSTANCE.resolve(hostname, TXT.class);
        } catch (IOException e) {
            AppLogger.info("dns lookup failed: " + e);
            return "";
        }
        String dnsText = "";
        if (!dns.wasSuccessful()) {
            return dnsText;
        }

        Set<TXT> set = dns.getAnswers();
        for (TXT oo : set) {
            String str = oo.toString();
            // Later matches overwrite earlier ones, so the set's iteration order decides which
            // record is kept.
            if (str.contains("Code")) {
                // 去掉 TXT 记录两端的引号
                str = str.substring(1, str.length() - 1);
                dnsText = str;
            }
        }
        AppLogger.info("dnsText=" + dnsText);
        return dnsText;
    }

    class AddressLookupThread extends Thread {

        @Override
        public void run() {
            String json = getDNSText(data);
            // A null entity is logged and ends the thread without building any list.
            ServerAddressEntity serverAddressEntity = JsonUtils.fromJson(json, ServerAddressEntity.class);
            if (serverAddressEntity != null) {
                AppLogger.info("serverAddressEntity != null json=" + JsonUtils.toJson(serverAddressEntity));
            }else{
                AppLogger.info("serverAddressEntity == null json=");
                return;
            }

            List<String> addressList = new ArrayList<>();
            for (String s : serverAddressEntity.getData()) {
                if (!s.contains("http")) {
                    s = "https://" + s;
                }
                addressList.add(s + "/v2/");
            }
            List<String> standByList = new ArrayList<>();
            // Stand-by hosts are normalized the same way into a separate list.
            for (String s : serverAddressEntity.getStandBy()) {
                if (!s.contains("http")) {
                    s = "https://" + s;
                }
                standByList.add(s + "/v2/");
            }
            AppLogger.info("addressList=" + addressList.toString()+"  standByList="+standByList);
        }
    }
}
