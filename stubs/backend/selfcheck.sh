#!/usr/bin/env bash
# Stand-in of the app's backend for tests and the start: self-check (not a test) - builds BackendStub with plain javac, runs its main and checks calls with curl.
# Usage (from the repository root): bash stubs/backend/selfcheck.sh
set -u
cd "$(dirname "$0")/../.."
R=${M2_REPO:-$HOME/.m2/repository}
CP=$R/com/squareup/moshi/moshi/1.15.1/moshi-1.15.1.jar:$R/com/squareup/okio/okio-jvm/3.9.0/okio-jvm-3.9.0.jar:$R/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar
OUT=$(mktemp -d)
javac -d "$OUT" -cp "$CP" stubs/backend/BackendStub.java || exit 1
java -cp "$OUT:$CP" backend.BackendStub 0 > "$OUT/log" 2>&1 &
PID=$!
trap 'kill $PID 2>/dev/null; rm -rf "$OUT"' EXIT
for _ in $(seq 50); do grep -q http "$OUT/log" && break; sleep 0.1; done
B=$(grep -o 'http://127.0.0.1:[0-9]*' "$OUT/log") || { cat "$OUT/log"; exit 1; }
b64() { printf '%s' "$1" | base64 -w0 | tr '+/' '-_' | tr -d '='; }
jwt() { echo "$(b64 '{"alg":"none"}').$(b64 "$1")."; }
T="Authorization: Bearer $(jwt '{"sub":"auth0|5f1c0a11d2e4b7001a9c3e01","email":"dana.verified@example.com","email_verified":true,"exp":4102444800}')"
J="Content-Type: application/json"
K="x-api-key: API_KEY_PLACEHOLDER"
FAILS=0
# check <name> <expected status> <regex the body must match, or !regex it must not match> <curl args...>
check() {
  local name=$1 want=$2 re=$3; shift 3
  local body code
  body=$(curl -s -w '\n%{http_code}' "$@"); code=${body##*$'\n'}; body=${body%$'\n'*}
  local hit=1; if [[ $re == !* ]]; then grep -Eq -- "${re#!}" <<< "$body" && hit=0; else grep -Eq -- "$re" <<< "$body" || hit=0; fi
  if [[ $code == "$want" && $hit == 1 ]]; then echo "ok   $name"; else echo "FAIL $name: $code $body"; FAILS=$((FAILS+1)); fi
}
TODAY=$(date +%m%d%Y)
check "configuration served with port"   200 "${B#http://}/mr/v1/users/%s"  "$B/configuration.json"
check "no token -> 401"                   401 'Unauthorized'                 "$B/mr/v1/users/default?refresh=true"
check "user with two accounts"            200 '"accountId":"1001".*"accountId":"1002"' -H "$T" "$B/mr/v1/users/default?refresh=true"
check "account balance"                   200 '"amount":84.5,'               -H "$T" "$B/mr/v1/accounts/1001?refresh=false"
check "foreign account -> 403"            403 'Forbidden'                    -H "$T" "$B/mr/v1/accounts/1003?refresh=false"
check "containers-v2 open only"           200 '"C1001-2".*"nextServiceDays":\["20' -H "$T" -H "$J" -X POST -d '{"containerStatus":"Open","refresh":true,"includeDetails":true}' "$B/mr/v2/accounts/1001/sites/S1001-1/containers"
check "is-ur before report"               200 '"isUR":false'                 -H "$T" "$B/mr/v1/accounts/1001/containers/C1001-1/is-ur?requestType=missed-pickup"
SR='{"address":{"addressLine1":"100 Main St","city":"Phoenix","country":"US","geoCode":"0","hash":"x","latitude":33.4,"longitude":-112.0,"postalCode":"85004","stateCode":"AZ"},"contactMethod":"email","containerId":"C1001-1","email":"dana.verified@example.com","emailTemplate":"<p>${url}</p>","numberOfLifts":1,"orderNote":"","phoneNumber":"6025550101","poNumber":"","requestType":"missed-pickup"}'
check "missed pickup reported"            200 '^\{"confirmationReference":"SR' -H "$T" -H "$J" -d "$SR" "$B/mr/v1/accounts/1001/service-requests"
check "missed pickup twice -> 400"        400 'AlreadyReported'              -H "$T" -H "$J" -d "$SR" "$B/mr/v1/accounts/1001/service-requests"
check "is-ur after report"                200 '"isUR":true'                  -H "$T" "$B/mr/v1/accounts/1001/containers/C1001-1/is-ur?requestType=missed-pickup"
check "password: wrong current"           400 'Invalid password'             -H "$T" -H "$J" -X PUT -d '{"currentPassword":"nope","newPassword":"Recycle#2025"}' "$B/mr/v1/users/default/password"
check "password: history"                 400 '^PasswordHistoryError$'       -H "$T" -H "$J" -X PUT -d '{"currentPassword":"Passw0rd!","newPassword":"Passw0rd!2023"}' "$B/mr/v1/users/default/password"
check "password: changed"                 200 '"statusCode":200'             -H "$T" -H "$J" -X PUT -d '{"currentPassword":"Passw0rd!","newPassword":"Recycle#2025"}' "$B/mr/v1/users/default/password"
check "legacy login with new password"    200 '"id_token":"'                 -H "$J" -d '{"username":"dana.verified@example.com","password":"Recycle#2025"}' "$B/mr/v1/auth/login"
check "apigee without api key -> 401"     401 'MissingApiKey'                -H "$T" -H "$J" -d '{}' "$B/apigee/payments/v1/accounts/1001/payments"
check "make payment today"                200 '"paymentStatus":"APR"'        -H "$T" -H "$K" -H "$J" -d "{\"billReferenceId\":\"0000-000000000\",\"externalId\":\"dwhitfield\",\"hasAgreedToStore\":\"false\",\"hasAgreedToUse\":\"true\",\"paymentAmount\":84.5,\"paymentDate\":\"$TODAY\",\"paymentMethodInfo\":{\"paymentMethodId\":\"pm-card-1\"}}" "$B/apigee/payments/v1/accounts/1001/payments"
check "balance after payment"             200 '"currentAccountBalance":\{"amount":0.0,' -H "$T" "$B/mr/v1/accounts/1001?refresh=true"
check "obligations"                       200 '"obligationId":"71001002","creationDate":"[0-9-]+","invoiceDueDate":"[0-9-]+","openAmount":\{"amount":0.0' -H "$T" "$B/mr/v1/accounts/1001/obligations?startDate=01012020"
check "add card (bad Luhn) -> 400"        400 'ApplMsgTxt":"Invalid card number' -H "$T" -H "$K" -H "$J" -d '{"hasAgreedToStore":"true","hasAgreedToUse":"true","paymentMethodInfo":{"accountNickName":"x","accountType":"VISA","cardInfo":{"billingInfo":{"addressLine1":"1 A St","city":"Mesa","countryCode":"US","firstName":"Dana","lastName":"Whitfield","postalCode":"85201","stateCode":"AZ"},"creditCardCvv":"123","creditCardMonth":"12","creditCardName":"Dana Whitfield","creditCardNumber":"4111111111111112","creditCardYear":"2030"},"default":false}}' "$B/apigee/payments/v1/payment-methods"
check "add bank account"                  200 '"errors":\[\]'                -H "$T" -H "$K" -H "$J" -d '{"hasAgreedToStore":"true","hasAgreedToUse":"true","paymentMethodInfo":{"accountNickName":"Savings","accountType":"SAVINGS","bankInfo":{"accountHolderName":"Dana Whitfield","accountNumber":"12345678","bankName":"Mesa CU","hasAgreedToUse":true,"routingNumber":"122105155"},"default":true}}' "$B/apigee/payments/v1/payment-methods"
check "payment methods"                   200 '"AccountType":"4".*"NickName":"Savings"' -H "$T" "$B/mr/v1/payment-methods?refresh=true"
check "autopay rule read"                 200 '"ceilingPaymentAmount":\{"amount":0.0,"currency":"USD","display":"\$0.00"\}.*"startDate":"[0-9]{2}/[0-9]{2}/[0-9]{4}"' -H "$T" "$B/mr/v1/accounts/1002/payment-rules/default?refresh=true"
check "device profile missing -> 404"     404 'DeviceProfileNotFound'        -H "$T" -H "$J" -d '{"mobileDeviceToken":"chan-1","refresh":true}' "$B/mr/v1/device-profile"
check "device profile saved"              200 '"statusCode":200'             -H "$T" -H "$J" -X PUT -d '{"cdhDeviceToken":"chan-1","_ptoken":"fcm-1","contactTypes":[],"deviceType":"Android","deviceStatus":"Active","deviceVersion":"15"}' "$B/mr/v1/device-profile"
check "device profile found"              200 '"deviceStatus":"Active"'      -H "$T" -H "$J" -d '{"mobileDeviceToken":"chan-1","refresh":true}' "$B/mr/v1/device-profile"
check "non-owner email taken -> 400"      400 'email is taken'               -H "$T" -H "$J" -d '{"firstName":"Chris","lastName":"Whitfield","email":"chris.whitfield@example.com","phone":{"number":"6025550102"},"emailTemplate":"<p/>"}' "$B/mr/v1/accounts/1001/contacts"
check "non-owner invited"                 200 'Invitation sent'              -H "$T" -H "$J" -d '{"firstName":"Kim","lastName":"Ray","email":"kim@example.com","phone":{"number":"602-555-0199"},"emailTemplate":"<p/>"}' "$B/mr/v1/accounts/1001/contacts"
KID=$(curl -s -H "$T" "$B/mr/v1/accounts/1001/contacts?refresh=true" | grep -o '"cdhContactProfileId":"[0-9]*","firstName":"Kim"' | cut -d'"' -f4)
check "invitation resent"                 200 '"statusCode":200'             -H "$T" -H "$J" -d '{"emailTemplate":"<p/>"}' "$B/mr/v1/contacts/$KID/invitation"
check "non-owner removed"                 200 '"statusCode":200'             -H "$T" -H "$J" -X DELETE -d '{"emailTemplate":"<p/>"}' "$B/mr/v1/accounts/1001/contacts/$KID"
check "owner not removable -> 400"        400 'CannotRemoveOwner'            -H "$T" -H "$J" -X DELETE -d '{"emailTemplate":"<p/>"}' "$B/mr/v1/accounts/1001/contacts/CP-200001"
TOMORROW=$(date -d tomorrow +%F)
check "extra pickup scheduled"            200 'confirmationReference'        -H "$T" -H "$J" -d "{\"address\":{},\"contactMethod\":\"email\",\"containerId\":\"C1002-1\",\"date\":\"$TOMORROW\",\"email\":\"e@x.y\",\"emailTemplate\":\"<p/>\",\"numberOfLifts\":1,\"phoneNumber\":\"6025550101\",\"requestType\":\"extra-pickup\"}" "$B/mr/v1/accounts/1002/service-requests"
check "extra pickup in service days"      200 "\"nextServiceDays\":\[[^]]*\"$TOMORROW\"" -H "$T" -H "$J" -d '{}' "$B/mr/v2/accounts/1002/sites/S1002-1/containers"
check "date taken off the calendar"       200 "!\"$TOMORROW\""                -H "$T" -H "$J" -d '{"containerId":"C1002-1","serviceCode":"REG","refresh":false,"isCalendarView":true,"calendarSize":40}' "$B/mr/v1/pickup-schedule-dates"
check "contacts: owner and non-owner"     200 '"ePortalRole":"owner".*"ePortalRole":"nonowner"' -H "$T" "$B/mr/v1/accounts/1001/contacts?refresh=true"
check "link without address -> 400"       400 'InvalidAddress'               -H "$T" -H "$J" -d '{"accountId":"1003","addressHash":"0000"}' "$B/mr/v1/linked-accounts"
HASH=$(curl -s "$B/mr/v1/addresses?address1=77%20canyon%20rd&address2=null&city=flagstaff&state=AZ&zipCode=86001&mailability=true" | grep -o '"id":"[0-9a-f]*"' | cut -d'"' -f4)
check "link with checked address"         200 '"code":"LINKED"'              -H "$T" -H "$J" -d "{\"accountId\":\"1003\",\"addressHash\":\"$HASH\"}" "$B/mr/v1/linked-accounts"
check "legacy signup of a second user"    200 '"email_verified":false'       -H "$J" -d '{"firstName":"Ann","lastName":"Lee","username":"ann.lee@example.com","password":"Compost#2025"}' "$B/mr/v1/auth/signup"
check "update user: email taken -> 409"   409 'email already exists'         -H "$T" -H "$J" -X PUT -d '{"firstName":"Dana","lastName":"Whitfield","email":"ann.lee@example.com"}' "$B/mr/v1/users/default"
check "set default payment method"        200 '"defaultPaymentMethodId":"pm-bank-1"' -H "$T" -H "$J" -X PATCH -d '{"user_metadata":{"defaultPaymentMethodId":"pm-bank-1"}}' "$B/auth0/api/v2/users/auth0%7C5f1c0a11d2e4b7001a9c3e01"
check "service status"                    200 '"isScheduledToday":(true|false)' -H "$J" -d '{"ipContainerId":"IP50021","refresh":true}' "$B/mr/v1/service-status"
check "notifications"                     200 '"dateCreated":"[0-9-]+T09:00:00.000Z"' -H "$T" "$B/mr/v1/accounts/1001/notifications"
[[ $FAILS == 0 ]] && echo "self-check passed" || { echo "$FAILS check(s) failed"; exit 1; }
