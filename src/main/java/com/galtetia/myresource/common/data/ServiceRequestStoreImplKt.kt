/*
 * Holds the HTML body of the confirmation email that RemoteStore.submitWithAccount fills in with
 * String.format and sends inside the service request body. Because the text is a format string,
 * every literal percent sign is written as %%, as in the 100%% widths, which format turns back
 * into a single percent sign.
 */
package com.galtetia.myresource.common.data

/**
 * The four %s placeholders are filled in order with the customer's first name, the site text from
 * display, the container name and the service label chosen from the request type. Passing fewer
 * arguments makes format throw MissingFormatArgumentException, and any new percent sign that is
 * not doubled would be read as a conversion. trimIndent strips the common leading indentation of
 * the raw string so the markup starts at column zero. The styles are repeated inline on the
 * elements as well as in the style block, so editing one copy alone leaves the other in force.
 */
internal val emailTemplate = """
    <!-- NOSONAR -->
    <!DOCTYPE HTML PUBLIC "-//W3C//DTD HTML 4.0 Transitional//EN">
    <html>
    <head>
      <meta http-equiv="Content-Type" content="text/html; charset=us-ascii">
      <title>Your Request Has Been Submitted</title>
      <style type="text/css">
        body {
          font-family: Arial, Helvetica, sans-serif !important;
          font-size: 16px !important;
          background-color: #fff !important;
          color: #575a5b !important;
        }
        .container {
          margin: 5px 5px 5px 10px !important;
        }
        .content {
          margin-top: 20px !important;
        }
        .logo {
          width: 100%%;
        }
        .logo img {
          border: 0 !important;
          margin: 0 !important;
          height: auto !important;
          width: 180px !important;
        }
        .donot-reply {
          border-top: 1px #cbcbcb solid !important;
          border-bottom: 1px #cbcbcb solid !important;
          border-right: none;
          border-left: none;
        }
        a {
          text-decoration: none;
        }
        .bottom-footer {
          width: 100%%;
          text-align: right;
          float: right;
          border-bottom: 1px solid #cbcbcb;
        }
        .bottom-footer img {
          float: right;
          text-align: right;
        }
      </style>
    </head>
    <body class="container" style="font-family: Arial, Helvetica, sans-serif !important; font-size: 16px !important; background-color: #fff !important; color: #575a5b !important; margin: 5px 5px 5px 10px !important;">
    <table class="logo" style="width: 98%%; vertical-align: middle;">
      <tbody>
      <tr>
        <td style="text-align: left; width: 50%%; vertical-align: middle;"><img src="https://www.northwind-disposal.example/assets/images/top-nav-logo.png" alt="Northwind Disposal" style="border: 0 !important; margin: 0 !important; height: auto !important; width: 180px !important;">
        </td>
      </tr>
      </tbody>
    </table>
    <div class="content" style="margin-top: 20px !important;">
      <br>
      <br>Hello %s,
      <br>
      <br>Thank you for contacting Northwind Disposal. We have received your inquiry and are processing your request.
      <br>
      <br>The details of your request are below:
      <br>
      <br>Site: %s
      <br>
      <br>Container: %s
      <br>
      <br>Service: %s
      <br>
      <br> Please <a style="color:#00B1ED;text-decoration:none;" href="https://www.northwind-disposal.example/customer-support/contact-us">contact us</a> if you have any questions.
      <br>
      <br>Thank you for being a valued Northwind Disposal customer.
      <br>
      <br> Thank you,
      <br> Northwind Disposal
      <br>
      <br>
      <div class="donot-reply" style="border-right: none; border-left: none; border-top: 1px #cbcbcb solid !important;">
        <br>
        <p><b>Please do not reply to this email. This mailbox is not monitored and you will not receive a response.</b></p>
        <br>
      </div>
    </div>
    <div class="bottom-footer" style="width: 100%%; text-align: right; float: right; border-bottom: 1px solid #cbcbcb;">
      <img src="http://www.northwind-disposal.example/PublishingImages/RS_BLUELINES_RGB-600x50.png" alt="Northwind Disposal" style="float: right; text-align: right; border: 0; margin: 0; width: 55%%;">
    </div>
    </body>
    </html>""".trimIndent()
