/*
 * Keeps the signed-in user's details, four service flags and two maps kept in insertion order:
 * account id to its number entries, and number to plafonds grouped by code such as "BASE" or
 * "FUP". Accounts are registered or filled first, then plafonds are stored per number.
 * getNumbersWithoutPlafond and isAllPlafondLoaded tell which numbers still lack plafonds.
 */
package com.zalteto.mobile.model;

import androidx.core.util.Pair;

import com.zalteto.mobile.model.response.ProfileResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UserProfile {
    private String idIdentity = "";
    private String username = "";
    private String password = "";
    private String idProfile = "";
    private String idIdentityParent = "";
    private String name = "";
    private String surname = "";
    private String email = "";
    private String country = "";
    private String province = "";
    private String city = "";
    private String streetType = "";
    private String address = "";
    private String addressNumber = "";
    private String zipCode = "";
    private String fiscalCodePiva = "";
    private String phoneNumber = "";
    private String commercialArea = "";
    private String market = "";
    private String segment = "";
    private String factorySize = "";
    private String fwArea = "";
    private String idIdentityParentFw = "";
    private String lastLoginDate = "";
    private String login = "";

    /**
     * Every flag starts true and stays true until applySettings overwrites it.
     */
    private boolean isInfoconsumiEnabled = true;
    private boolean isClassServiceEnabled=true;
    private boolean isStsServiceEnabled=true;
    private boolean isAssistanceServiceEnabled=true;

    private LinkedHashMap<String, List<NumberEntry>> accounts_numbers_map = new LinkedHashMap<String ,List<NumberEntry>>(0);
    private LinkedHashMap<String, Map<String, List<Plafond>>> numbers_plafond_map = new LinkedHashMap<>(0);


    /**
     * A duplicate id replaces its number list with an empty one but keeps its first position in
     * the order.
     */
    public void registerAccounts(List<String> accountIds) {
        for(String id : accountIds)
            accounts_numbers_map.put(id, new ArrayList<>(0));
    }



    /**
     * Numbers without a "BASE" entry, or with an empty one, are left out; the rest follow the
     * order in which their plafonds were first stored.
     */
    public List<Pair<String, List<Plafond>>> getBasePlafonds() {
        List<Pair<String, List<Plafond>>> mappedPlafonds = new ArrayList<>();

        for (String number : numbers_plafond_map.keySet()) {
            List<Plafond> plafonds = getPlafonds(number, "BASE");
            if (plafonds == null || plafonds.size() == 0)
                continue;
            mappedPlafonds.add(new Pair<>(number, plafonds));
        }

        return mappedPlafonds;
    }

    public String getIdIdentity() {
        return idIdentity;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public boolean isAssistanceServiceEnabled() {
        return isAssistanceServiceEnabled;
    }

    public boolean isClassServiceEnabled() {
        return isClassServiceEnabled;
    }

    public boolean isInfoconsumiEnabled() {
        return isInfoconsumiEnabled;
    }

    public boolean isStsServiceEnabled() {
        return isStsServiceEnabled;
    }

    public void clearPlafonds() {
        numbers_plafond_map.clear();
    }

    public List<String> getNumbersOfAccount(String accountId) {
        List<NumberEntry> numberList = accounts_numbers_map.get(accountId);

        // An unknown account gives null, while a registered account with no numbers gives an empty
        // list.
        if (numberList == null)
            return null;

        List<String> numbersString = new ArrayList<>();

        for (NumberEntry number : numberList) {
            numbersString.add(number.number);
        }

        return numbersString;
    }

    public List<String> getNumbersWithoutPlafond(String accountId) {
        // The account must be known, since a null list here would fail in the loop. Example:
        // numbers A, B and C with plafonds stored only for B give [A, C].
        List<String> orderedNumbers = getNumbersOfAccount(accountId);
        List<String> missingPlafonds = new LinkedList<>();
        for (String number : orderedNumbers)
            if (!numbers_plafond_map.containsKey(number))
                missingPlafonds.add(number);

        return missingPlafonds;
    }

    public List<String> getAccountIds() {
        List<String> ids = new ArrayList<>(accounts_numbers_map.keySet());
        return ids;
    }

    public void putAccountNumbers(String accountId, List<NumberEntry> listNumbers) {
        // The list is stored as given, not copied, and any earlier list for the account is
        // replaced.
        accounts_numbers_map.put(accountId, listNumbers);
    }

    public void putPlafonds(String number, Map<String, List<Plafond>> plafondList) {
        numbers_plafond_map.put(number, plafondList);
    }

    public List<Plafond> getPlafonds(String number, String plafondType) {
        // The number must already have a map from putPlafonds, or the outer get returns null and
        // the chained call throws; a code that is missing gives null.
        return numbers_plafond_map.get(number).get(plafondType);
    }

    public boolean isAllPlafondLoaded(String id) {
        // Also true for an account with no numbers; after clearPlafonds it is false for any
        // account that has some.
        return getNumbersWithoutPlafond(id).size() <= 0;
    }

    public void applySettings(ProfileResponse response) {
        // Only an exact "Y" enables a service; a missing field or any other value, including "y",
        // disables it.
        isInfoconsumiEnabled = response.enableInfoconsumi != null ?response.enableInfoconsumi.equals("Y"):false;
        isClassServiceEnabled = response.enableClassService != null ?response.enableClassService.equals("Y"):false;
        isStsServiceEnabled = response.enableSTS != null ?response.enableSTS.equals("Y"):false;
        isAssistanceServiceEnabled = response.enableAssistance != null ?response.enableAssistance.equals("Y"):false;
    }

    public List<Plafond> getFupPlafonds(String number) {
        return getPlafonds(number, "FUP");
    }
}
