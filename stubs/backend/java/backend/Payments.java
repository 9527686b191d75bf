/*
 * Part of the backend stand-in: plans and payments. Stands in for the server functions
 * get_owner_premium_subscription, get_owner_subscription_status, get_owner_sms_plans,
 * init_owner_sms_payment, get_owner_sms_subscription, get_owner_remaining_sms_count (the SMS balance
 * that new loads asking for SMS draw on) and get_legal_wallet_balance (the owner's wallet balance in
 * rials, Account.walletBalance, 0 unless a test sets it), and for the payment web pages the app opens
 * (the credit page payment.cargo.example/Credit and the bank gateway sep.shaparak.ir/Payment.aspx),
 * served as plain local pages under /pages/<host>/<path> (the app's setting loadowner.pages points
 * there), and the wallet site's page wallet.cargo.example/OwnerWallet?token=... under /pages/ too (the balance; no online charge).
 * Billing stays in force: nobody has a subscription, and the gateway page never completes a payment.
 * Only a test may set a payment or a subscription paid (paid, grantPremium).
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Payments {
    /** An SMS package for sale: price in rials, count SMS. */
    public static final class SmsPlan {
        public final String objectId;
        public final String title;
        public final long price;
        public final int count;

        SmsPlan(String objectId, String title, long price, int count) {
            this.objectId = objectId;
            this.title = title;
            this.price = price;
            this.count = count;
        }
    }

    /** A payment started at the gateway for an SMS plan; paid only when a test says so. */
    public static final class SmsPayment {
        public final String token;
        public final SmsPlan plan;
        public boolean paid;

        SmsPayment(String token, SmsPlan plan) {
            this.token = token;
            this.plan = plan;
        }
    }

    /** What the server keeps about one owner's payments. */
    public static final class Account {
        public int smsCount;
        /** The wallet balance in rials (may be negative). */
        public long walletBalance;
        public Integer premiumDays;
        public String premiumPlan;
        public final List<SmsPayment> smsPayments = new ArrayList<>();
    }

    /** The SMS balance above which the server refuses a new charge (error 2020). */
    public static final int SMS_LIMIT = 10_000;

    private static final Map<Backend, Payments> ALL = new ConcurrentHashMap<>();

    private final Backend backend;
    public final List<SmsPlan> smsPlans = new ArrayList<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();

    private Payments(Backend backend) {
        this.backend = backend;
        smsPlans.add(new SmsPlan("sms100", "۱۰۰ پیامک", 150_000, 100));
        smsPlans.add(new SmsPlan("sms500", "۵۰۰ پیامک", 650_000, 500));
        smsPlans.add(new SmsPlan("sms1000", "۱۰۰۰ پیامک", 1_200_000, 1000));
        smsPlans.add(new SmsPlan("sms5000", "۵۰۰۰ پیامک", 5_500_000, 5000));
    }

    /** The payments of this server. */
    public static Payments of(Backend backend) {
        return ALL.get(backend);
    }

    public Account account(Backend.User user) {
        return accounts.computeIfAbsent(user.objectId, id -> new Account());
    }

    /** Test-only: the gateway reports the payment of this token as completed; its SMS are added. */
    public void paid(String token) {
        for (Account account : accounts.values()) {
            for (SmsPayment payment : account.smsPayments) {
                if (payment.token.equals(token) && !payment.paid) {
                    payment.paid = true;
                    account.smsCount += payment.plan.count;
                }
            }
        }
    }

    /** Test-only: the owner holds a premium subscription. */
    public void grantPremium(Backend.User user, int days, String plan) {
        account(user).premiumDays = days;
        account(user).premiumPlan = plan;
    }

    static void register(Backend backend) {
        Payments payments = new Payments(backend);
        ALL.put(backend, payments);
        backend.function("get_owner_premium_subscription", (caller, request) -> {
            Account account = payments.account(Backend.requireUser(caller));
            if (account.premiumDays == null) {
                throw new Backend.Failure(141, "4009");
            }
            return Backend.result(Backend.map("remaining_days", account.premiumDays, "plan", account.premiumPlan));
        });
        // Without a plan nothing but the SMS balance is left; a plan's own allowances are not kept here.
        backend.function("get_owner_subscription_status", (caller, request) -> {
            Account account = payments.account(Backend.requireUser(caller));
            Object plan = account.premiumPlan == null ? null : Backend.map("name", account.premiumPlan, "price", 0);
            return Backend.result(Backend.map("plan", plan,
                    "remaining_days", account.premiumDays == null ? 0 : account.premiumDays,
                    "draft_count", 0, "new_load_count", 0, "hamkar_load_count", 0, "sms_count", account.smsCount));
        });
        backend.function("get_owner_sms_plans", (caller, request) -> {
            Backend.requireUser(caller);
            List<Object> plans = new ArrayList<>();
            for (SmsPlan plan : payments.smsPlans) {
                plans.add(Backend.map("objectId", plan.objectId, "title", plan.title, "price", plan.price));
            }
            return Backend.result(plans);
        });
        backend.function("init_owner_sms_payment", (caller, request) -> {
            Account account = payments.account(Backend.requireUser(caller));
            SmsPlan plan = payments.smsPlan(request.string("planId"));
            if (plan == null) {
                throw new Backend.Failure(141, "no such plan");
            }
            if (account.smsCount > SMS_LIMIT) {
                throw new Backend.Failure(141, "2020");
            }
            SmsPayment payment = new SmsPayment("tok" + backend.newId(), plan);
            account.smsPayments.add(payment);
            return Backend.result(payment.token);
        });
        // The outcome of the owner's last payment: its SMS count when paid, else "2021" (not paid).
        backend.function("get_owner_sms_subscription", (caller, request) -> {
            Account account = payments.account(Backend.requireUser(caller));
            SmsPayment last = account.smsPayments.isEmpty() ? null : account.smsPayments.get(account.smsPayments.size() - 1);
            if (last == null || !last.paid) {
                throw new Backend.Failure(141, "2021");
            }
            return Backend.result(Backend.map("sms_count", last.plan.count));
        });
        backend.function("get_owner_remaining_sms_count",
                (caller, request) -> Backend.result(payments.account(Backend.requireUser(caller)).smsCount));
        backend.function("get_legal_wallet_balance", (caller, request) -> Backend.result(
                Backend.map("balance", String.valueOf(payments.account(Backend.requireUser(caller)).walletBalance))));
        backend.page("/pages/wallet.cargo.example/OwnerWallet", request -> {
            String token = request.string("token");
            Account account = payments.account(Backend.requireUser(token == null ? null : backend.sessionUser(token)));
            return page("کیف پول", "<p>موجودی: " + account.walletBalance + " ریال</p><p>شارژ آنلاین در دسترس نیست.</p>"
                    + "<button onclick=\"JSInterface.back()\">بازگشت</button>");
        });
        backend.page("/pages/payment.cargo.example/Credit", request -> page("خرید اشتراک",
                "<p>پرداخت آنلاین در دسترس نیست.</p>"
                        + "<button onclick=\"JSInterface.backToApp()\">بازگشت به برنامه</button>"
                        + "<button onclick=\"JSInterface.back()\">بازگشت</button>"));
        // The gateway never completes a payment: every way out goes back to the caller's RedirectUrl.
        backend.page("/pages/sep.shaparak.ir/Payment.aspx", request -> page("درگاه پرداخت",
                "<form method=\"post\" action=\"" + escape(request.string("RedirectUrl")) + "\">"
                        + "<input type=\"hidden\" name=\"Token\" value=\"" + escape(request.string("Token")) + "\">"
                        + "<input type=\"hidden\" name=\"State\" value=\"Canceled By User\">"
                        + "<p>پرداخت انجام نشد.</p><button>بازگشت به فروشنده</button></form>"));
    }

    SmsPlan smsPlan(String objectId) {
        for (SmsPlan plan : smsPlans) {
            if (plan.objectId.equals(objectId)) {
                return plan;
            }
        }
        return null;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
